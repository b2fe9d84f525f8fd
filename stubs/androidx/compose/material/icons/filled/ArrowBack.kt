@file:JvmName("ArrowBackKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Filled.ArrowBack (named only). */
val Icons.Filled.ArrowBack: ImageVector get() = materialIcon("Filled.ArrowBack")
