package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Plain stand-in for Modifier.drawBehind(onDraw) (DrawModifierKt): nothing is drawn here. */
fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): Modifier = this
