@file:JvmName("AndroidRectKt")

package app.graphics

import android.graphics.Rect
import app.unit.IntBounds

/** Stand-in for Compose ui-graphics' IntRect.toAndroidRect(). */
fun toAndroidRect(bounds: IntBounds): Rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
