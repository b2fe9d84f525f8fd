package O1;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for androidx.work's SettableFuture under its obfuscated name (final with a private
 * constructor, so held): j is set, k is setException.
 */
public final class k_2 {
    public final SettableFuture<Object> a = SettableFuture.create();

    public boolean j(Object value) {
        return a.set(value);
    }

    public boolean k(Throwable throwable) {
        return a.setException(throwable);
    }
}
