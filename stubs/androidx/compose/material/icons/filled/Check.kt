@file:JvmName("CheckKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Filled.Check (named only). */
val Icons.Filled.Check: ImageVector get() = materialIcon("Filled.Check")
