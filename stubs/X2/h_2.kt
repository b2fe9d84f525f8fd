package X2

import kotlinx.coroutines.CancellableContinuation

/**
 * Stand-in for kotlinx.coroutines' CancellableContinuationImpl under its obfuscated name (internal
 * in kotlinx.coroutines, so it holds the public CancellableContinuation): A is cancel.
 */
class h_2(@JvmField val continuation: CancellableContinuation<*>) {
    fun A(cause: Throwable?): Boolean = continuation.cancel(cause)
}
