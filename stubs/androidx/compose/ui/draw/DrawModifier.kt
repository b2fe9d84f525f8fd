@file:JvmName("DrawModifierKt")

package androidx.compose.ui.draw

import androidx.compose.foundation.layout.chain
import androidx.compose.ui.DrawElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/* Stand-ins for Compose ui's draw modifiers (DrawModifierKt): the lambda runs when the host draws. */

fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): Modifier = chain(this, DrawElement("drawBehind", onDraw))

fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): Modifier = chain(this, DrawElement("drawWithContent", onDraw))

/** The compiled drawBehind(modifier, onDraw). */
fun drawBehind(modifier: Any?, onDraw: Function1<*, *>): Modifier.Element = chain(modifier, DrawElement("drawBehind", onDraw))

/** The compiled drawWithContent(modifier, onDraw). */
fun drawWithContent(modifier: Any?, onDraw: Function1<*, *>): Modifier.Element = chain(modifier, DrawElement("drawWithContent", onDraw))
