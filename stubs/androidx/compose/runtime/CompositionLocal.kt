package androidx.compose.runtime

/** Plain stand-in for Compose runtime's CompositionLocal: current gives the default value. */
open class CompositionLocal<T>(private val defaultFactory: () -> T) {
    val current: T
        @Composable get() = defaultFactory()
}
