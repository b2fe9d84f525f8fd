@file:JvmName("ScrollKt")

package androidx.compose.foundation

import androidx.compose.foundation.layout.chain
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement

/* Stand-ins for Compose foundation's scrolling (ScrollKt): a remembered position; nothing scrolls. */

/** Stand-in for ScrollState: its value (in px); scrollTo sets it. */
class ScrollState(initial: Int) {
    private val state = mutableIntStateOf(initial)
    var value: Int
        get() = state.intValue
        private set(v) {
            state.intValue = v
        }

    /**
     * Sets the value as given with no clamping, where Compose keeps it between 0 and maxValue.
     */
    suspend fun scrollTo(value: Int) {
        this.value = value
    }

    /**
     * Jumps at once, where Compose animates toward the value.
     */
    suspend fun animateScrollTo(value: Int) {
        this.value = value
    }
}

/** The compiled rememberScrollState(initial, composer). */
fun rememberScrollState(initial: Int, composer: Composer): ScrollState = composer.cache(false) { ScrollState(initial) }

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = rememberScrollState(initial, currentComposer)

/** Stand-in for Modifier.verticalScroll(state): an element naming the scroll. */
fun verticalScroll(modifier: Any?, state: ScrollState): Modifier.Element = chain(modifier, ModifierElement("verticalScroll", state))

fun horizontalScroll(modifier: Any?, state: ScrollState): Modifier.Element = chain(modifier, ModifierElement("horizontalScroll", state))
