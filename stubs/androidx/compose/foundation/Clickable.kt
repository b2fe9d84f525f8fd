@file:JvmName("ClickableKt")

package androidx.compose.foundation

import androidx.compose.foundation.layout.chain
import androidx.compose.ui.ClickableElement
import androidx.compose.ui.Modifier

/* Stand-ins for Compose foundation's clickable (ClickableKt): an element the host taps. */

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, onClick: () -> Unit): Modifier.Element =
    chain(this, ClickableElement(onClick, enabled, onClickLabel))

/** The compiled clickable$default(modifier, enabled, onClickLabel, role, onClick, mask). */
fun clickable(modifier: Any?, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: Function0<*>?, mask: Int): Modifier.Element =
    chain(modifier, ClickableElement(onClick, if (mask and 1 != 0) true else enabled, onClickLabel))
