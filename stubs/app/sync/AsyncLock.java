package app.sync;

import kotlinx.coroutines.sync.Mutex;

/** Invented name for kotlinx.coroutines.sync.Mutex. */
public interface AsyncLock extends Mutex {
}
