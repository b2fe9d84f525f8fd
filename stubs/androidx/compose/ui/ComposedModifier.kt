@file:JvmName("ComposedModifierKt")

package androidx.compose.ui

import androidx.compose.runtime.Composer

/* Stand-ins for Compose ui's composed modifiers (ComposedModifierKt). */

/** Stand-in for materializeModifier: the stand-in's modifiers need no materializing; the same chain, as every modifier name. */
fun materializeModifier(composer: Composer, modifier: Any?): Modifier.Element {
    val m = asModifier(modifier)
    return if (m is Modifier.Element) m else androidx.compose.foundation.layout.chain(m, ModifierElement("materialized"))
}

/** Stand-in for Modifier.composed: the factory runs when the modifier is used (not kept). */
fun Modifier.composed(factory: Modifier.() -> Modifier): Modifier = then(Modifier.factory())
