/*
 * Marks listening as armed in stored settings; run suspends until the settings store's write
 * returns.
 */
package app.selronix

internal class ListeningArmer(private val viewModel: MainViewModel) {

    suspend fun run() {
        // Runs on each startListeningService call. Repeated calls write the same true value.
        viewModel.container.settingsStore.setListeningArmed(true)
    }
}
