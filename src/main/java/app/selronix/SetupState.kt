package app.selronix

import app.discovery.WiimDevice

/**
 * The settings screen's WiiM and setup-checklist state: the device scan and the connection test
 * with its status line, and which system grants the watcher needs are in place.
 */
data class SetupState(
    @JvmField val searching: Boolean,
    @JvmField val devices: List<WiimDevice>,
    @JvmField val status: String,
    @JvmField val testing: Boolean,
    @JvmField val fullScreenIntentAllowed: Boolean,
    @JvmField val overlayAllowed: Boolean,
    @JvmField val batteryUnrestricted: Boolean,
    @JvmField val notificationsAllowed: Boolean,
    @JvmField val watcherRunning: Boolean,
)
