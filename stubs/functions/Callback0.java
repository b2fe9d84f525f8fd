package functions;

/** Stand-in for kotlin.jvm.functions.Function0 under the invented name functions.Callback0: the same type. */
public interface Callback0 extends kotlin.jvm.functions.Function0<Object> {
}
