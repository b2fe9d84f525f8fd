package app.frames;

import kotlin.coroutines.Continuation;

/** Invented name for kotlin.coroutines.Continuation, the frame a compiled suspend call is handed. */
public interface SuspendFrame extends Continuation<Object> {
}
