@file:JvmName("AlbumKt")

package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Outlined.Album (named only). */
val Icons.Outlined.Album: ImageVector get() = materialIcon("Outlined.Album")
