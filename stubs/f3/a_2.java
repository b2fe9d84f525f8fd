package f3;

import kotlinx.coroutines.sync.Mutex;

/** Stand-in for kotlinx.coroutines.sync.Mutex under its obfuscated name. */
public interface a_2 extends Mutex {
}
