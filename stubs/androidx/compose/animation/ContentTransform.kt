package androidx.compose.animation

/** Plain stand-in for Compose animation's ContentTransform: only sizeTransform. */
class ContentTransform(val sizeTransform: SizeTransform?)
