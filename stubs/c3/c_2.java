package c3;

/** Stand-in for kotlinx.coroutines' CoroutineScope under its obfuscated name: the same interface. */
public interface c_2 extends kotlinx.coroutines.CoroutineScope {
}
