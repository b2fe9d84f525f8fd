package app.ui;

/**
 * Plain stand-in for androidx.concurrent.futures.AbstractResolvableFuture (guava's AbstractFuture),
 * only the type, as CommonHelpers' AtomicHelper members name it.
 */
public class PendingResult {
}
