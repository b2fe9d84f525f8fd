/*
 * Turns the WiiM auto-open setting on or off. Turning it on needs a saved host: with a blank host
 * it shows a status message, stores the flag as false and stops. Otherwise it refreshes permission
 * status and asks for at most one missing permission. Then it saves the flag, toggles the watcher
 * and logs the change.
 */
package app.selronix

import android.content.Context
import app.cache.UserSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun autoOpenSuspend(on: Boolean, controller: MainViewModel, context: Context) {
    val settings = with(controller) { container.settingsStore }
    if (on) {
        val current = (settings.second as Flow<UserSettings>).first()
        if (current.wiimHost.isBlank()) {
            with(controller) {
                uiState.update {
                    it.copy(
                        status = "Set the WiiM IP first, then turn this on.",
                    )
                }
            }
            settings.setWiimAutoOpen(false)
            // Returning here keeps the watcher from starting without a host.
            return@autoOpenSuspend
        }
        controller.refreshPermissionStatus()
        // Ask for the first permission that is still missing.
        val state = with(controller) { uiState.value }
        // Each call requests only one permission. If battery and overlay are both missing, only
        // battery access is requested now.
        if (!state.batteryUnrestricted) {
            controller.requestBatteryUnrestrictedAccess(context)
        } else if (!state.overlayAllowed) {
            controller.requestOverlayAccess(context)
        } else if (!state.fullScreenIntentAllowed) {
            controller.requestFullScreenIntentAccess(context)
        }
    }
    // wiimAutoOpen is saved even while some permissions are still missing.
    settings.setWiimAutoOpen(on)
    controller.toggleWatcher(context, on)
    // A blank trigger mode is logged as "40".
    val trigger = controller.settings.value.wiimTriggerMode.ifBlank { "40" }
    controller.container.wiimLog.log(
        if (on) "WiiM auto-open on (trigger $trigger)" else "WiiM auto-open off",
    )
}
