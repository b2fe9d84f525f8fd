package app.ui6

import J.c0_2
import app.display.CaptionPhrases
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * Replaces the caption after each random delay. Passes the previous caption
 * back into [CaptionPhrases.pickPhrase] to get the next one.
 */
internal class TextFormatUpdater(private val textState: c0_2) {
    suspend fun run() {
        while (true) {
            delay(Random.nextLong())
            // The state must already hold a String, or this cast throws.
            val previous = textState.value as String
            // The previous caption goes back in as input for choosing the next.
            textState.value = CaptionPhrases.pickPhrase(previous)
        }
    }
}
