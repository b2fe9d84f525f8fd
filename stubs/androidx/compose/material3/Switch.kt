@file:JvmName("SwitchKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/**
 * Stand-in for material3's Switch (compiled form): a Switch node with checked and onCheckedChange.
 * The code's obfuscated call passes enabled = false with no defaults mask; a switch is enabled
 * unless [enabled] is false with the mask given (defaults not -1) and its bit clear.
 */
fun Switch(
    checked: Boolean, onCheckedChange: Any?, modifier: Any?, thumbContent: Any?, enabled: Boolean, colors: Any?,
    interactionSource: Any?, composer: Composer, changed: Int, defaults: Int,
) {
    Nodes.emit(composer, "Switch", modifier, { node ->
        node.props["checked"] = checked
        node.actions["onCheckedChange"] = onCheckedChange
        // Here and in Checkbox a null onCheckedChange also marks the node disabled; material3 only
        // drops the toggle and still styles it by enabled.
        if (onCheckedChange == null || (!enabled && defaults != -1 && defaults and 16 == 0)) node.props["enabled"] = false
    }, null)
}

/** Stand-in for material3's Checkbox (compiled form). */
fun Checkbox(
    checked: Boolean, onCheckedChange: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?,
    composer: Composer, changed: Int, defaults: Int,
) {
    Nodes.emit(composer, "Checkbox", modifier, { node ->
        node.props["checked"] = checked
        node.actions["onCheckedChange"] = onCheckedChange
        if (onCheckedChange == null || (!enabled && defaults and 8 == 0)) node.props["enabled"] = false
    }, null)
}
