package L2;

/** Stand-in for kotlin.jvm.functions.Function4 under the invented name L2.Function4: the same type. */
public interface Function4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
