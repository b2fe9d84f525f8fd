@file:JvmName("VisibilityOffKt")

package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Outlined.VisibilityOff (named only). */
val Icons.Outlined.VisibilityOff: ImageVector get() = materialIcon("Outlined.VisibilityOff")
