package app.ui;

/**
 * Plain stand-in for AbstractResolvableFuture.Listener (a private nested class), only the type, as
 * CommonHelpers' AtomicHelper members name it.
 */
public final class PendingListener {
}
