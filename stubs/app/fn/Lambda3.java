package app.fn;

/** Stand-in for kotlin.jvm.functions.Function3 under the invented name app.fn.Lambda3: the same type. */
public interface Lambda3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
