@file:JvmName("OutlinedTextFieldKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/*
 * Stand-in for material3's OutlinedTextField (compiled form, String value): an OutlinedTextField
 * node with its value and onValueChange; label, placeholder, icons and supporting text are
 * composed as its children, so the host finds the field by its label.
 */

internal fun textField(
    kind: String, value: Any?, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?,
    visualTransformation: Any?, composer: Composer,
) {
    Nodes.emit(composer, kind, modifier, { node ->
        val text = if (value is androidx.compose.ui.text.input.TextFieldValue) value.text else value?.toString() ?: ""
        val masked = visualTransformation is androidx.compose.ui.text.input.PasswordVisualTransformation
        // The node's value is masked here; material3 keeps the real text and masks only the drawn
        // characters.
        node.props["value"] = if (masked) "•".repeat(text.length) else text
        if (value is androidx.compose.ui.text.input.TextFieldValue) node.props["valueType"] = "TextFieldValue"
        node.actions["onValueChange"] = onValueChange
        if (!enabled) node.props["enabled"] = false
        if (readOnly) node.props["readOnly"] = true
    }) {
        // prefix, suffix, isError, textStyle, keyboard options and singleLine are never used,
        // though material3 shows or applies them.
        for (slot in listOf(label, placeholder, leadingIcon, trailingIcon, supportingText)) {
            if (slot != null) Nodes.content(slot, composer)
        }
    }
}

fun OutlinedTextField(
    value: Any?, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
    supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
    keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?,
    shape: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
) = textField(
    "OutlinedTextField", value, onValueChange, modifier,
    enabled || defaults and (1 shl 3) != 0, readOnly && defaults and (1 shl 4) == 0,
    label, placeholder, leadingIcon, trailingIcon, supportingText, visualTransformation, composer,
)

fun TextField(
    value: Any?, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?,
    supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
    keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?,
    shape: Any?, colors: Any?, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
) = textField(
    "TextField", value, onValueChange, modifier,
    enabled || defaults and (1 shl 3) != 0, readOnly && defaults and (1 shl 4) == 0,
    label, placeholder, leadingIcon, trailingIcon, supportingText, visualTransformation, composer,
)
