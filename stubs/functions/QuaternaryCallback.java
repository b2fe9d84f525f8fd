package functions;

/** Stand-in for kotlin.jvm.functions.Function4 under the invented name functions.QuaternaryCallback: the same type. */
public interface QuaternaryCallback extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
