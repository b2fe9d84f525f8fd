package androidx.compose.animation

/** Plain stand-in for Compose animation's SizeTransform: only clip. */
interface SizeTransform {
    val clip: Boolean
}
