@file:JvmName("TuneKt")

package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.materialIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** Stand-in for material-icons' Icons.Outlined.Tune (named only). */
val Icons.Outlined.Tune: ImageVector get() = materialIcon("Outlined.Tune")
