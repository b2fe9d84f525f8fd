package X2;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx.coroutines.CoroutineScope under its obfuscated name. */
public interface y_2 extends CoroutineScope {
}
