package app.ui4;

import androidx.compose.foundation.lazy.LazyIntervals;
import androidx.compose.foundation.lazy.LazyListInterval;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose foundation's LazyListScope (LazyListIntervalContent) under the invented
 * name app.ui4.LazyListScope: the scope a lazy list's content builds its items in. intervals is the
 * interval list (add(size, interval)); the static item is item$default(scope, key, content).
 */
public class LazyListScope implements androidx.compose.foundation.lazy.LazyListScope {
    public final LazyIntervals intervals = new LazyIntervals();

    @Override
    public void item(Object key, Object contentType, Object content) {
        Object k = key;
        intervals.add(1, new LazyListInterval(k == null ? null : (Function1<Object, Object>) i -> k, contentType, content, false));
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void items(int count, Function1 key, Function1 contentType, Object itemContent) {
        intervals.add(count, new LazyListInterval(key, contentType, itemContent, true));
    }

    /** item$default(scope, key, content) */
    public static void item(LazyListScope scope, Object key, Object content) {
        scope.item(key, null, content);
    }
}
