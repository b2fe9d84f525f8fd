@file:JvmName("SettingsKt")

package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Outlined.Settings (named only). */
val Icons.Outlined.Settings: ImageVector get() = materialIcon("Outlined.Settings")
