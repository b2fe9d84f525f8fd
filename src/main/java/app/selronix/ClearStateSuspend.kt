package app.selronix

/**
 * Stores h as zoneOwner rather than clearing it.
 */
suspend fun MainViewModel.clearStateSuspend(h: String) {
    container.settings.update { it.copy(zoneOwner = h) }
}
