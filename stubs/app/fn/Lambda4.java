package app.fn;

/** Stand-in for kotlin.jvm.functions.Function4 under the invented name app.fn.Lambda4: the same type. */
public interface Lambda4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
