package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

/** Plain stand-in for Modifier.clipToBounds() (ClipKt): there are no pixels to clip here. */
fun Modifier.clipToBounds(): Modifier = this
