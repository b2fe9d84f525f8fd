package androidx.compose.ui

/** Plain stand-in for Compose ui's Alignment: only TopStart. */
interface Alignment {
    companion object {
        val TopStart: Alignment = object : Alignment {}
    }
}
