@file:JvmName("PlayArrowKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Filled.PlayArrow (named only). */
val Icons.Filled.PlayArrow: ImageVector get() = materialIcon("Filled.PlayArrow")
