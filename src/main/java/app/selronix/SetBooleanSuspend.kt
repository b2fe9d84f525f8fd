package app.selronix

/**
 * Writes v into spotifyAutoOpen; other settings fields stay unchanged.
 */
suspend fun setBooleanSuspend(controller: MainViewModel, v: Boolean) {
    with(controller) {
        container.wiimApi.setSpotifyAutoOpen(v)
    }
}
