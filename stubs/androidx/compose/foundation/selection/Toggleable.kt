@file:JvmName("ToggleableKt")

package androidx.compose.foundation.selection

import androidx.compose.foundation.layout.chain
import androidx.compose.ui.ClickableElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.ToggleableElement

/* Stand-ins for Compose foundation's toggleable and selectable modifiers: elements the host toggles or taps. */

/** The compiled toggleable(modifier, value, enabled, role, onValueChange). */
fun toggleable(modifier: Any?, value: Boolean, enabled: Boolean, role: Any?, onValueChange: Function1<*, *>): Modifier.Element {
    // The role goes unused here and in selectable, where Compose reports it in the accessibility
    // semantics.
    @Suppress("UNCHECKED_CAST")
    return chain(modifier, ToggleableElement(value, onValueChange as Function1<Any?, *>, enabled))
}

/** The compiled selectable(modifier, selected, enabled, role, onClick). */
fun selectable(modifier: Any?, selected: Boolean, enabled: Boolean, role: Any?, onClick: Function0<*>): Modifier.Element =
    chain(modifier, ClickableElement(onClick, enabled, if (selected) "selected" else null))
