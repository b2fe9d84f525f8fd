package androidx.compose.animation.core

import androidx.compose.ui.unit.IntSize

/** Plain stand-in for IntSize.VectorConverter (VectorConvertersKt). */
val IntSize.Companion.VectorConverter: TwoWayConverter<IntSize, AnimationVector2D>
    get() = object : TwoWayConverter<IntSize, AnimationVector2D> {}
