@file:JvmName("IconButtonKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer

/** Stand-in for material3's IconButton (compiled form): an IconButton node with onClick. */
fun IconButton(
    onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
    composer: Composer, changed: Int, defaults: Int,
) = button("IconButton", onClick, modifier, enabled || defaults and 4 != 0, content, composer)
