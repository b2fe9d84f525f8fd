package androidx.compose.foundation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Stand-in for Compose foundation's ContextMenuState: status is Closed (its initial value) until opened. */
class ContextMenuState(initial: Any? = null) {
    val status: MutableState<Any?> = mutableStateOf(initial)

    /** Stand-in for ContextMenuState.Status. */
    sealed class Status {
        /** Stand-in for ContextMenuState.Status.Open: the offset it opened at (packed). */
        data class Open(val offset: Long) : Status()
    }
}
