@file:JvmName("VisibilityKt")

package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Outlined.Visibility (named only). */
val Icons.Outlined.Visibility: ImageVector get() = materialIcon("Outlined.Visibility")
