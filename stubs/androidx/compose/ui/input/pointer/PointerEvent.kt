package androidx.compose.ui.input.pointer

import android.view.MotionEvent

/** Plain stand-in for Compose ui's PointerEvent: its changes and buttons. */
class PointerEvent(val changes: List<PointerInputChange>, val buttons: PointerButtons)

/** Plain stand-in for changedToDown() (PointerEventKt): the pointer has just gone down. */
fun PointerInputChange.changedToDown(): Boolean = !previousPressed && pressed

/** Plain stand-in for isSecondaryPressed (PointerEventKt), as on Android. */
val PointerButtons.isSecondaryPressed: Boolean
    get() = packedValue and (MotionEvent.BUTTON_SECONDARY or MotionEvent.BUTTON_STYLUS_SECONDARY) != 0
