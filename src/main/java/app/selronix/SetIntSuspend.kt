package app.selronix

/**
 * Writes v into silenceSeconds; no range check is applied here.
 */
suspend fun setIntSuspend(controller: MainViewModel, v: Int) {
    with(controller) {
        container.wiimApi.setSilenceSeconds(v)
    }
}
