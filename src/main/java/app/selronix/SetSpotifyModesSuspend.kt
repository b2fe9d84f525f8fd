/*
 * Suspending setter that passes the mode list on as the raw string, without parsing it.
 */
package app.selronix

/**
 * Stores modes, the typed list of Spotify mode numbers, as the Spotify modes.
 */
suspend fun MainViewModel.setSpotifyModesSuspend(modes: String) {
    container.settingsStore.setSpotifyModes(modes)
}
