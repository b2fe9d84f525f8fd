package app.ui;

/**
 * Plain stand-in for AbstractResolvableFuture.Waiter (a private nested class), only the type, as
 * CommonHelpers' AtomicHelper members name it.
 */
public final class ShelfItemHolder {
}
