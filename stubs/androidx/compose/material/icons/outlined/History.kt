@file:JvmName("HistoryKt")

package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Outlined.History (named only). */
val Icons.Outlined.History: ImageVector get() = materialIcon("Outlined.History")
