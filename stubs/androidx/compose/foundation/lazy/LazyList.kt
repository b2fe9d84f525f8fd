@file:JvmName("LazyDslKt")

package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes

/*
 * Stand-ins for Compose foundation's lazy lists (LazyDslKt, LazyListState): the items are composed
 * eagerly, each in a group keyed by its key, as children of a LazyColumn/LazyRow node. The state
 * keeps the index it was scrolled to; nothing is measured.
 */

/** Stand-in for LazyItemScope. */
interface LazyItemScope {
    /**
     * Returns the modifier unchanged, where Compose adds an element that fills that fraction of
     * the list's width.
     */
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = this
    /**
     * Unchanged here, where Compose adds an element that animates the item.
     */
    fun Modifier.animateItem(): Modifier = this
}

/** Stand-in for LazyListScope. */
interface LazyListScope {
    fun item(key: Any? = null, contentType: Any? = null, content: Any?)
    fun items(count: Int, key: Function1<Int, Any?>? = null, contentType: Function1<Int, Any?>? = null, itemContent: Any?)
}

/** One interval of a lazy list (LazyListInterval): its size, key and content type for an index, and its item content. */
class LazyListInterval @JvmOverloads constructor(
    @JvmField val key: Any?,
    @JvmField val type: Any?,
    @JvmField val item: Any?,
    /** Whether the item content takes the index (items) or not (item). */
    @JvmField val withIndex: Boolean = true,
) {
    @JvmField var count: Int = 0
}

/** The intervals of a lazy list (MutableIntervalList): add(size, interval). */
class LazyIntervals {
    @JvmField val intervals = ArrayList<LazyListInterval>()

    fun add(size: Int, interval: LazyListInterval) {
        interval.count = size
        intervals.add(interval)
    }

    val size: Int get() = intervals.sumOf { it.count }
}

/** Stand-in for LazyListState: the first item it was scrolled to; app.ui4.w_2 and u.w_2 are this class. */
open class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) {
    private val index = mutableIntStateOf(firstVisibleItemIndex)
    private val offset = mutableIntStateOf(firstVisibleItemScrollOffset)

    val firstVisibleItemIndex: Int get() = index.intValue
    val firstVisibleItemScrollOffset: Int get() = offset.intValue
    /**
     * Always false, where Compose reports true while a scroll or fling runs.
     */
    val isScrollInProgress: Boolean get() = false

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        this.index.intValue = index
        offset.intValue = scrollOffset
    }

    /**
     * Jumps the same way as scrollToItem, where Compose animates the scroll.
     */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) {
        scrollToItem(index, scrollOffset)
    }

    override fun toString(): String = "LazyListState(index=${index.intValue})"
}

/** The compiled rememberLazyListState(composer). */
fun rememberLazyListState(composer: Composer): app.ui4.w_2 = composer.cache(false) { app.ui4.w_2() }

@Composable
fun rememberLazyListState(): LazyListState = rememberLazyListState(currentComposer)

/** Composes a lazy list's items eagerly under a node of [kind]. */
fun lazyList(kind: String, modifier: Any?, state: LazyListState?, content: Any?, composer: Composer) {
    val scope = app.ui4.LazyListScope()
    if (content != null) androidx.compose.runtime.internal.Lambdas.invoke(content, scope)
    Nodes.emit(composer, kind, modifier, { node ->
        if (state != null && state.firstVisibleItemIndex != 0) node.props["scrolledTo"] = state.firstVisibleItemIndex
    }) {
        val itemScope = app.ui4.LazyItemScope.INSTANCE
        var index = 0
        for (interval in scope.intervals.intervals) {
            for (i in 0 until interval.count) {
                val key = (if (interval.key != null) androidx.compose.runtime.internal.Lambdas.invoke(interval.key, i) else null) ?: "#$index"
                composer.startMovableGroup(207, key)
                if (interval.withIndex) {
                    Nodes.content(interval.item, composer, itemScope, i)
                } else {
                    Nodes.content(interval.item, composer, itemScope)
                }
                composer.endMovableGroup()
                index++
            }
        }
    }
}

/** The compiled LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content). */
fun LazyColumn(
    modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
    horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Any?,
    composer: Composer, changed: Int, defaults: Int,
) = lazyList("LazyColumn", modifier, state as? LazyListState, content, composer)

/** The compiled LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, content). */
fun LazyRow(
    modifier: Any?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, horizontalArrangement: Any?,
    verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Any?,
    composer: Composer, changed: Int, defaults: Int,
) = lazyList("LazyRow", modifier, state as? LazyListState, content, composer)
