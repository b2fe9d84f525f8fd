package app.ui3

/** Stand-in for Compose foundation's ContextMenuState.Status.Open under the invented name: the offset it opened at (packed). */
data class RecognizeState(val offset: Long)
