package functions;

/** Stand-in for kotlin.jvm.functions.Function2 under the invented name functions.BinaryCallback: the same type. */
public interface BinaryCallback extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
