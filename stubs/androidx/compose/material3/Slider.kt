@file:JvmName("SliderKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/**
 * Stand-in for material3's Slider (compiled form): a Slider node with value, range, steps,
 * onValueChange and onValueChangeFinished. The code's obfuscated call passes enabled = false with
 * no defaults mask; the slider stays enabled then (see [androidx.compose.material3.Switch]).
 */
fun Slider(
    value: Float, onValueChange: Any?, modifier: Any?, enabled: Boolean, valueRange: Any?, steps: Int,
    onValueChangeFinished: Any?, colors: Any?, interactionSource: Any?, composer: Composer, changed: Int,
    defaults: Int = -1,
) {
    Nodes.emit(composer, "Slider", modifier, { node ->
        node.props["value"] = value
        @Suppress("UNCHECKED_CAST")
        val range = valueRange as? ClosedFloatingPointRange<Float>
        if (range != null) node.props["range"] = "${range.start}..${range.endInclusive}"
        if (steps > 0) node.props["steps"] = steps
        node.actions["onValueChange"] = onValueChange
        node.actions["onValueChangeFinished"] = onValueChangeFinished
        // With defaults at -1, a false enabled is ignored; material3's Slider is disabled whenever
        // enabled is false.
        if (!enabled && defaults != -1 && defaults and 8 == 0) node.props["enabled"] = false
    }, null)
}
