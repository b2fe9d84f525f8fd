package androidx.compose.ui.platform

import androidx.compose.ui.unit.DpSize

/** Stand-in for Compose ui's ViewConfiguration: the minimum touch target (48 dp). */
interface ViewConfiguration {
    val minimumTouchTargetSize: DpSize get() = DpSize(48f, 48f)
}
