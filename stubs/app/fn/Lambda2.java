package app.fn;

/** Stand-in for kotlin.jvm.functions.Function2 under the invented name app.fn.Lambda2: the same type. */
public interface Lambda2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
