package L2;

/** Stand-in for kotlin.jvm.functions.Function2 under the invented name L2.Function2: the same type. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
