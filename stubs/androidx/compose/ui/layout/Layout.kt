package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Plain stand-in for Compose ui's Layout(content, modifier, measurePolicy): composes content. */
@Composable
fun Layout(content: @Composable () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) {
    // The modifier and measure policy are ignored, so nothing is measured or placed.
    content()
}
