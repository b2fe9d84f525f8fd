package S2;

/** Stand-in for kotlin.reflect's KProperty0 under its obfuscated name: the same interface. */
@SuppressWarnings("rawtypes")
public interface c_2 extends kotlin.reflect.KProperty0 {
}
