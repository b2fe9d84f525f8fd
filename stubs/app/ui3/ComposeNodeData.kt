package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Stand-in for Compose foundation's ContextMenuState under the invented name: state is its status (Closed until opened). */
class ComposeNodeData(initial: Any? = null) {
    val state: MutableState<Any?> = mutableStateOf(initial)
}
