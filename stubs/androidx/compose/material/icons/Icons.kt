package androidx.compose.material.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Stand-in for material-icons' Icons: the icon sets (Filled/Default, Outlined); each icon is an
 * ImageVector that only has its name (nothing is drawn). The icons the app names are extension
 * properties in the icon packages, as in the real library (e.g. outlined.VisibilityKt).
 */
object Icons {
    object Filled
    object Outlined

    @JvmField val Default = Filled
}

/** The named icon of a set, made once. */
fun materialIcon(name: String): ImageVector = icons.SettingsIcons.named(name)
