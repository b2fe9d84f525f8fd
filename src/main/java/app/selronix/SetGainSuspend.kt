package app.selronix

/**
 * Stores v as the gain setting; no range check is applied here.
 */
suspend fun MainViewModel.setGainSuspend(v: Float) {
    container.settings.update { it.copy(gain = v) }
}
