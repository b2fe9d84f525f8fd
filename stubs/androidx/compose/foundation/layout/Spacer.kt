package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Plain stand-in for Compose foundation's Spacer: emits nothing here. */
@Composable
fun Spacer(modifier: Modifier) {
}
