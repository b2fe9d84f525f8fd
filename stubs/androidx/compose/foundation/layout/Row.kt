@file:JvmName("RowKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes

/* Stand-ins for Compose foundation's Row (RowKt): a Row node with its content as children. */

/** Stand-in for RowScope. */
interface RowScope {
    /**
     * The fill flag is ignored, where Compose keeps it with the weight.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = then(androidx.compose.ui.ModifierElement("weight", weight))
    /**
     * Drops the alignment, where Compose adds an element that aligns the child vertically.
     */
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = this
}

/** Stand-in for RowScopeInstance. */
object RowScopeInstance : RowScope

fun rowMeasurePolicy(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Composer, changed: Int): t.N_2 =
    t.N_2(horizontalArrangement, verticalAlignment)

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    val composer = currentComposer
    Nodes.emit(composer, "Row", modifier, { it.set("policy", t.N_2(horizontalArrangement, verticalAlignment)) }) {
        RowScopeInstance.content()
    }
}
