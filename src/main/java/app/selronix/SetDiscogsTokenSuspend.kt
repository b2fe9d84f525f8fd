/*
 * Saves the Discogs token through the view model's container, suspending until the settings
 * store's write returns.
 */
package app.selronix

/**
 * Writes token as the Discogs token exactly as given, without trimming.
 */
suspend fun setDiscogsTokenSuspend(controller: MainViewModel, token: String) {
    with(controller) {
        container.settingsStore.setDiscogsToken(token)
    }
}
