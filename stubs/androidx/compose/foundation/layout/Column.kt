@file:JvmName("ColumnKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes

/* Stand-ins for Compose foundation's Column (ColumnKt): a Column node with its content as children. */

/** Stand-in for ColumnScope. */
interface ColumnScope {
    /**
     * The fill flag is ignored, where Compose keeps it with the weight.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(androidx.compose.ui.ModifierElement("weight", weight))
    /**
     * Drops the alignment, where Compose adds an element that aligns the child horizontally.
     */
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = this
}

/** Stand-in for ColumnScopeInstance; it is also t.w_2. */
open class ColumnScopeInstanceImpl : ColumnScope

fun columnMeasurePolicy(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Composer, changed: Int): t.v_2 =
    t.v_2(verticalArrangement, horizontalAlignment)

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    val composer = currentComposer
    Nodes.emit(composer, "Column", modifier, { it.set("policy", t.v_2(verticalArrangement, horizontalAlignment)) }) {
        t.w_2.a.content()
    }
}
