package androidx.compose.ui

/** Plain stand-in for Compose ui's Modifier: the empty Modifier and then. */
interface Modifier {
    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else CombinedModifier(this, other)

    companion object : Modifier {
        override infix fun then(other: Modifier): Modifier = other
    }
}

/** Plain stand-in for Compose ui's CombinedModifier: outer, then inner. */
class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier
