@file:JvmName("BoxKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes

/* Stand-ins for Compose foundation's Box (BoxKt): a Box node with its content as children. */

/** Stand-in for BoxScope. */
interface BoxScope {
    /**
     * Returns the modifier unchanged and drops the alignment, where Compose adds an element that
     * aligns the child.
     */
    fun Modifier.align(alignment: Alignment): Modifier = this
    /**
     * Also unchanged, where Compose adds an element that sizes the child to the box.
     */
    fun Modifier.matchParentSize(): Modifier = this
}

/** Stand-in for BoxScopeInstance (Kotlin callers); compiled content gets androidx.compose.foundation.layout.a_2.a. */
object BoxScopeInstance : BoxScope

fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): t.n_2 =
    t.n_2(alignment, propagateMinConstraints)

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier, contentAlignment, propagateMinConstraints, { _: Any?, _: Composer, _: Int -> BoxScopeInstance.content() }, currentComposer)
}

@Composable
fun Box(modifier: Modifier) {
    Box(modifier, currentComposer, 0)
}

/** The compiled Box(modifier, contentAlignment, propagateMinConstraints, content). */
fun Box(modifier: Any?, contentAlignment: Any?, propagateMinConstraints: Boolean, content: Any?, composer: Composer) {
    Nodes.emit(composer, "Box", modifier, { it.set("policy", t.n_2(contentAlignment, propagateMinConstraints)) }) {
        Nodes.content(content, composer, a_2.a)
    }
}

/** The compiled Box(modifier): an empty Box. */
fun Box(modifier: Any?, composer: Composer, changed: Int) {
    Nodes.emit(composer, "Box", modifier, { it.set("policy", t.n_2(Alignment.TopStart, false)) }, null)
}
