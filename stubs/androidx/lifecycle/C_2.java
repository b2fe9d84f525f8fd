package androidx.lifecycle;

/**
 * Plain stand-in for MutableLiveData under its obfuscated name, with the postValue internals that
 * the inlined postValue in its caller uses: a the lock, d the pending value, h NOT_SET, g the
 * post runnable, which hands the pending value on to the real setValue.
 */
public class C_2 extends MutableLiveData<Object> {
    public static final Object h = new Object();

    public final Object a = new Object();
    public volatile Object d = h;
    public final Runnable g = () -> {
        Object value;
        synchronized (a) {
            value = d;
            d = h;
        }
        setValue(value);
    };
}
