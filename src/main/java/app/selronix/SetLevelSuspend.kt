package app.selronix

/**
 * Stores v as the level setting; other settings fields stay unchanged.
 */
suspend fun MainViewModel.setLevelSuspend(v: Float) {
    container.settings.update { it.copy(level = v) }
}
