/*
 * Writes each new listening-status text to the WiiM log, skipping a text equal to the one logged
 * just before.
 */
package app.selronix

internal class ListeningStatusLogger(private val viewModel: MainViewModel) {

    suspend fun run() {
        var lastText: String? = null
        viewModel.listeningStatus.collect { status ->
            if (status.text != lastText) {
                lastText = status.text
                viewModel.container.wiimLog.log(status.text)
            }
        }
    }
}
