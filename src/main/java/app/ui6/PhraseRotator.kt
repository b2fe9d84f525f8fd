/*
 * A suspend loop that keeps replacing the caption in textState with one chosen by SpinningPhrases,
 * waiting between 6 and 12 seconds before each change. invoke starts it with the continuation
 * passed as the second argument. It runs until its coroutine is cancelled, which takes effect at
 * the delay.
 */
package app.ui6

import androidx.compose.runtime.MutableState
import app.display.SpinningPhrases
import kotlinx.coroutines.delay
import kotlin.random.Random
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Replaces the caption after each random delay. Passes the previous caption
 * back into [SpinningPhrases.pickPhrase] to get the next one.
 */
internal class PhraseRotator(
    private val textState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)

    suspend fun run() {
        while (true) {
            // nextLong's upper bound is exclusive, so each wait lasts 6000 to 11999 ms. The first
            // change also waits, so the starting caption stays up for at least 6 seconds.
            delay(Random.nextLong(6_000L, 12_000L))
            // The state must already hold a String, or this cast throws.
            val previous = textState.value as String
            // The previous caption goes back in as input for choosing the next.
            textState.value = SpinningPhrases.pickPhrase(previous)
        }
    }
}
