@file:JvmName("MusicNoteKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Filled.MusicNote (named only). */
val Icons.Filled.MusicNote: ImageVector get() = materialIcon("Filled.MusicNote")
