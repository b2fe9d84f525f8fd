/*
 * Each button only emits a node through Nodes.emit with onClick and a false enabled; shape,
 * colours, elevation, border, padding and interaction source, which material3 uses, are ignored.
 */
@file:JvmName("ButtonKt")

package androidx.compose.material3

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/*
 * Stand-ins for material3's buttons (ButtonKt), in their compiled form (parameters, composer,
 * changed flags, defaults mask): a Button node with onClick and enabled, its content as children.
 */

internal fun button(kind: String, onClick: Any?, modifier: Any?, enabled: Boolean, content: Any?, composer: Composer) {
    Nodes.emit(composer, kind, modifier, { node ->
        node.actions["onClick"] = onClick
        if (!enabled) node.props["enabled"] = false
    }) { Nodes.content(content, composer, RowScopeInstance) }
}

/** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content). */
fun Button(
    onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
) = button("Button", onClick, modifier, enabled || defaults and 4 != 0, content, composer)

fun OutlinedButton(
    onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
) = button("OutlinedButton", onClick, modifier, enabled || defaults and 4 != 0, content, composer)

fun TextButton(
    onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
) = button("TextButton", onClick, modifier, enabled || defaults and 4 != 0, content, composer)

fun FilledTonalButton(
    onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
) = button("Button", onClick, modifier, enabled || defaults and 4 != 0, content, composer)
