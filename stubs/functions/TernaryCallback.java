package functions;

/** Stand-in for kotlin.jvm.functions.Function3 under the invented name functions.TernaryCallback: the same type. */
public interface TernaryCallback extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
