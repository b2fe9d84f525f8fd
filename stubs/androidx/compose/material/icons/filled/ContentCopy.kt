@file:JvmName("ContentCopyKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Filled.ContentCopy (named only). */
val Icons.Filled.ContentCopy: ImageVector get() = materialIcon("Filled.ContentCopy")
