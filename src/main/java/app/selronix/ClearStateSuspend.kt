package app.selronix

/**
 * Stores h as the Spotify modes rather than clearing them.
 */
suspend fun MainViewModel.clearStateSuspend(h: String) {
    container.wiimApi.setSpotifyModes(h)
}
