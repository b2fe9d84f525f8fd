package androidx.compose.animation.core

/** Plain stand-in for Compose animation-core's AnimationVector2D (only the type). */
class AnimationVector2D
