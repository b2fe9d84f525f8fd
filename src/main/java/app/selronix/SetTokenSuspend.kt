package app.selronix

/**
 * Writes t as the Discogs token exactly as given, without trimming.
 */
suspend fun setTokenSuspend(controller: MainViewModel, t: String) {
    with(controller) {
        container.wiimApi.setDiscogsToken(t)
    }
}
