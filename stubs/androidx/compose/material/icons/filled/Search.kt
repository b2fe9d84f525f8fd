@file:JvmName("SearchKt")

package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Filled.Search (named only). */
val Icons.Filled.Search: ImageVector get() = materialIcon("Filled.Search")
