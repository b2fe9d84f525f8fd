@file:JvmName("StopKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Filled.Stop (named only). */
val Icons.Filled.Stop: ImageVector get() = materialIcon("Filled.Stop")
