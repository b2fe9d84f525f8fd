package androidx.compose.animation.core

/** Plain stand-in for Compose animation-core's TwoWayConverter (only the type). */
interface TwoWayConverter<T, V>
