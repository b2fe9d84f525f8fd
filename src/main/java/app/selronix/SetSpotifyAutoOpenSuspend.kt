/*
 * Suspending setter for the Spotify auto-open flag, written through the view model's container's
 * settings store.
 */
package app.selronix

/**
 * Writes on into spotifyAutoOpen; other settings fields stay unchanged.
 */
suspend fun setSpotifyAutoOpenSuspend(controller: MainViewModel, on: Boolean) {
    with(controller) {
        container.settingsStore.setSpotifyAutoOpen(on)
    }
}
