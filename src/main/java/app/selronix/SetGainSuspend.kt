package app.selronix

/**
 * Stores v as the sensitivity; the store keeps it within 0..1.
 */
suspend fun MainViewModel.setGainSuspend(v: Float) {
    container.wiimApi.setSensitivity(v)
}
