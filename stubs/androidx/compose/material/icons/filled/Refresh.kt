@file:JvmName("RefreshKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Filled.Refresh (named only). */
val Icons.Filled.Refresh: ImageVector get() = materialIcon("Filled.Refresh")
