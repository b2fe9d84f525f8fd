/*
 * All the effects share SAVE_DELAY_MS and runEffect. invoke ignores its first argument, treats the
 * second as the continuation and starts run on it, so the delay suspends that coroutine, and
 * cancelling it during the pause drops the save. The four text effects differ only in where their
 * saved value comes from. StylusRatingEffect parses a number, and SetupRefreshEffect has no delay.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import app.cache.UserSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/*
 * The settings screen's save effects. Each is the block of a LaunchedEffect keyed on the text being
 * edited, so every edit restarts it: after a pause in typing it hands the text to the screen's
 * callback, unless the text equals what is saved already. Each is built as the compiled form of a
 * suspend block (constructor arguments, then a completion the caller leaves null) and is invoked
 * with (scope, continuation).
 */

/** How long typing must pause before a field is saved. */
internal const val SAVE_DELAY_MS = 700L

/** Runs [body] as the coroutine of a compiled suspend block invoked with [continuation]. */
@Suppress("UNCHECKED_CAST")
internal fun runEffect(continuation: Any?, body: suspend () -> Unit): Any? =
    body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

/** Hands the edited text to [onSave] after a pause in typing, unless it equals [saved]. */
open class TextSaveEffect(
    private val saved: String,
    private val onSave: (Any?) -> Any?,
    private val text: MutableState<Any?>,
) : (Any?, Any?) -> Any? {
    // first is the coroutine scope and goes unused. second becomes the continuation, so the result
    // is COROUTINE_SUSPENDED while the delay runs, or Unit if run finishes without suspending.
    override fun invoke(first: Any?, second: Any?): Any? = runEffect(second) { run() }

    suspend fun run() {
        delay(SAVE_DELAY_MS)
        // text is read after the pause, not when the effect starts, so the latest typed value is
        // compared. A null or non-String value makes the cast throw.
        val edited = text.value as String
        // Strings compare by content, so retyping exactly the saved text saves nothing.
        if (edited != saved) onSave(edited)
    }
}

/** Saves the edited Discogs token. */
class TokenEffect(saved: String, onToken: (Any?) -> Any?, text: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    TextSaveEffect(saved, onToken, text)

/** Saves the edited Discogs username. */
class UsernameEffect(saved: String, onUsername: (Any?) -> Any?, text: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    TextSaveEffect(saved, onUsername, text)

/** Saves the edited WiiM host (the callback normalises it). */
class WiimHostEffect(settings: UserSettings, onWiimHost: (Any?) -> Any?, text: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    TextSaveEffect(settings.wiimHost, onWiimHost, text)

/** Saves the edited Spotify modes. */
class SpotifyModesEffect(settings: UserSettings, onSpotifyModes: (Any?) -> Any?, text: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    TextSaveEffect(settings.spotifyModes, onSpotifyModes, text)

/**
 * Saves the edited stylus rating: a blank field clears it (null), a number sets it, and text that
 * is not a number is left unsaved.
 */
class StylusRatingEffect(
    private val settings: UserSettings,
    private val onStylusRated: (Any?) -> Any?,
    private val text: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = runEffect(second) { run() }

    suspend fun run() {
        delay(SAVE_DELAY_MS)
        val edited = (text.value as String).trim()
        // For example, "  " trims to empty and gives null, "12.5" gives 12.5, and "abc" makes
        // toFloatOrNull return null, so the elvis returns and nothing is saved.
        val hours: Float? = if (edited.isEmpty()) null else edited.toFloatOrNull() ?: return
        // For example, null against a set rating saves the clear, while 12.5 against a stored 12.5
        // saves nothing.
        if (hours != settings.stylusRatedHours) onStylusRated(hours)
    }
}

/** Refreshes the setup checklist's status once when the WiiM section appears. */
class SetupRefreshEffect(
    private val onRefreshSetup: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    /**
     * There is no delay here: onRefreshSetup runs as soon as the effect starts, and its result is
     * discarded.
     */
    override fun invoke(first: Any?, second: Any?): Any? = runEffect(second) { onRefreshSetup() }
}
