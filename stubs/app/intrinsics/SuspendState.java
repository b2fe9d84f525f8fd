package app.intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Invented name for kotlin.coroutines.intrinsics' COROUTINE_SUSPENDED marker. */
public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
