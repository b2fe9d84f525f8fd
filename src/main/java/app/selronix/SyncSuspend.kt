package app.selronix

import kotlinx.coroutines.flow.first

suspend fun syncSuspend(controller: MainViewModel) {
    val settings = with(controller) { container.settings }
    // One snapshot, so token and username come from the same settings.
    val current = settings.flow.first()
    controller.container.collectionSync.syncCollection(current.discogsToken, current.discogsUsername)
}
