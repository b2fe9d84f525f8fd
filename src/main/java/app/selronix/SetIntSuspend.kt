package app.selronix

/**
 * Writes v into imageQuality; no range check is applied here.
 */
suspend fun setIntSuspend(controller: MainViewModel, v: Int) {
    with(controller) {
        container.settings.update { it.copy(imageQuality = v) }
    }
}
