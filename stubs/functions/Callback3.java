package functions;

/** Stand-in for kotlin.jvm.functions.Function3 under the invented name functions.Callback3: the same type. */
public interface Callback3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
