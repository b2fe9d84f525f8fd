package L2;

/** Stand-in for kotlin.jvm.functions.Function1 under the invented name L2.Function1: the same type. */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
