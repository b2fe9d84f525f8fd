package app.selronix

/**
 * Writes t into leaderPeer exactly as given, without trimming.
 */
suspend fun setTokenSuspend(controller: MainViewModel, t: String) {
    with(controller) {
        container.settings.update { it.copy(leaderPeer = t) }
    }
}
