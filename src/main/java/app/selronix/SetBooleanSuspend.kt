package app.selronix

/**
 * Writes v into showCastImage; other settings fields stay unchanged.
 */
suspend fun setBooleanSuspend(controller: MainViewModel, v: Boolean) {
    with(controller) {
        container.settings.update { it.copy(showCastImage = v) }
    }
}
