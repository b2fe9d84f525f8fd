/*
 * Holds shared helpers for the app: immutable collection copies, JSON field reads, cookie date
 * parsing, duration and log formatting, Compose helpers for saved state, animated text content and
 * text spans, packed text ranges, hex writing, and playback timing for a record side. The
 * side-clock path runs from computeSideClock through tracksOnSide and walkOffset into
 * buildSideClock, which turns a track index and offset into remaining, elapsed and total side
 * times. fillDurations runs four matching passes in a fixed order, and all of them share one
 * used-donor array and one fill counter through assignDonorDuration. The only mutable companion
 * state is cachedImageVector.
 */
package app.discogs

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastForEach
import androidx.core.provider.FontRequest
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import animation.ContentEntry
import animation.ContentMeasurePolicy
import animation.ContentScopeImpl
import animation.SizeAnimationElement
import app.display.ActivePlay
import app.display.DurationFillResult
import app.display.ReleaseTrack
import app.display.SideClock
import app.display.TrackParser
import app.display.WalkedOffset
import app.display.TitleMatcher
import app.ui.PendingListener
import app.ui.PendingResult
import app.ui.ShelfItemHolder
import app.display.hasDuration
import cookies.CookiePatterns
import java.io.Closeable
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.internal.UTC
import saveable.SavedValueHolder
import tasks.Task
import tasks.TaskQueue
import tasks.TaskRunner
import textutil.HexTables

/**
 * Subclasses supply the five abstract operations below. The class itself declares no fields, and
 * all concrete code lives in the companion object.
 */
abstract class CommonHelpers {
    abstract fun linkNext(holder: ShelfItemHolder?, next: ShelfItemHolder?)
    abstract fun onCancelled(unscheduled: ShelfItemHolder?, thread: Thread?)
    abstract fun canMergeNodes(entry: PendingResult?, left: PendingListener?, right: PendingListener?): Boolean
    abstract fun sameState(lhs: PendingResult?, value: Any?, allocated: Any?): Boolean
    abstract fun shouldSwap(left: PendingResult?, right: ShelfItemHolder?, queue: ShelfItemHolder?): Boolean

    companion object {
        /**
         * A single process-wide slot with no locking around it. It starts null, and nothing in
         * this class assigns it.
         */
        var cachedImageVector: ImageVector? = null

        /**
         * Throws NullPointerException with the given message when obj is null. It returns Unit and
         * has no contract, so the caller's variable is not smart-cast to non-null afterwards.
         */
        fun requireNonNull(obj: Any?, message: String) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * The Nothing return type lets callers use it inside expressions, such as the right side
         * of an elvis operator.
         */
        fun throwIllegalArgument(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        /**
         * The result is picked by size: the shared empty list for 0, a one-element list for 1, and
         * an unmodifiable wrapper over a fresh ArrayList copy otherwise. In every case, later
         * changes to the argument do not show through the result.
         */
        fun immutableListOf(list: ArrayList<Any?>): List<Any?> = when (list.size) {
            0 -> {
                emptyList()
            }
            1 -> {
                listOf(list.first())
            }

            else -> {
                Collections.unmodifiableList(ArrayList(list))
            }
        }

        /**
         * Works like immutableListOf. The LinkedHashMap copy keeps the source map's iteration
         * order, and the copy means later changes to the argument do not show in the result.
         */
        fun <K, V> immutableMapOf(map: Map<K, V>): Map<K, V> = when (map.size) {
            0 -> emptyMap()
            1 -> {
                val entry = map.entries.first()
                Collections.singletonMap(entry.key, entry.value)
            }
            else -> Collections.unmodifiableMap(LinkedHashMap(map))
        }

        fun tracksOnSide(
            tracks: List<ReleaseTrack>,
            side: String?,
        ): List<ReleaseTrack> {
            // A null side returns every track. So does a side that matches no track's side, as the
            // fallback at the end shows.
            if (side == null) return tracks
            val matching = ArrayList<ReleaseTrack>()
            for (track in tracks) {
                // The comparison ignores case, so a side "a" selects tracks marked "A".
                val ok = track.side.equals(side, ignoreCase = true)
                if (ok) matching.add(track)
            }
            // Returns the filtered copy when at least one track matched, and the original list
            // object otherwise.
            return if (!matching.isEmpty()) matching else tracks
        }

        /**
         * Lowercases with the root locale, then deletes every run of characters outside a-z and
         * 0-9. For example, "Side B-2" becomes "sideb2" and "A.1" becomes "a1". Non-ASCII letters
         * are removed as well. The pattern is compiled again on every call.
         */
        fun normalizeKey(text: String): String {
            val lc = text.lowercase(Locale.ROOT)
            val compile = Pattern.compile("[^a-z0-9]+")
            val matcher = compile.matcher(lc)
            return matcher.replaceAll("")
        }

        /**
         * The value under key as text: a primitive's content, so a boolean gives "true". An absent
         * key, JSON null, an object or an array gives "".
         */
        @JvmStatic
        fun getString(obj: JsonObject, key: String): String {
            // The safe cast gives "" both for a missing key and for an object or array value,
            // because neither is a JsonPrimitive.
            val value = obj[key] as? JsonPrimitive ?: return ""
            // JsonNull is itself a JsonPrimitive whose content is the text "null", so it needs
            // this separate check to map to "".
            return if (value is JsonNull) "" else value.content
        }

        /** The value under key as a whole number; 0 when absent or not one. */
        @JvmStatic
        fun getInt(obj: JsonObject, key: String): Int = getString(obj, key).toIntOrNull() ?: 0

        /** The value under key as a whole number; 0 when absent or not one. */
        @JvmStatic
        fun getLong(obj: JsonObject, key: String): Long = getString(obj, key).toLongOrNull() ?: 0L

        // Returns the index of the first date character, or of the first delimiter when
        // useDelimiter is set. Returns end if there is none.
        fun indexOfDelimiter(start: Int, end: Int, sb: String, useDelimiter: Boolean): Int {
            var i = start
            while (i < end) {
                val ch = sb[i]
                // Digits, ASCII letters, ':', control characters other than tab, and anything from
                // DEL upward count as date characters. Everything else, such as space, comma, tab,
                // '-' or '/', is a delimiter.
                val dateCharacter = (ch < ' ' && ch != '\t') || ch >= '\u007f' ||
                    ch in '0'..'9' || ch in 'a'..'z' || ch in 'A'..'Z' || ch == ':'
                // With useDelimiter false this finds the next date character, and with true it
                // finds the next delimiter. For "Wed, 09", a search from 0 without delimiter
                // returns 0, and a search from 1 with delimiter returns 3, the comma.
                if (dateCharacter == !useDelimiter) {
                    return i
                }
                ++i
            }
            return end
        }

        // Parses a cookie date such as "Wed, 09 Jun 2021 10:18:14 GMT" into epoch millis (UTC).
        fun parseDateToMillis(sb: String, len: Int): Long {
            // -1 means the field has not been seen yet. Each field takes the first token that
            // matches its pattern, and later matching tokens are ignored.
            var year = -1
            var month = -1
            var day = -1
            var hour = -1
            var minute = -1
            var second = -1

            // Skips leading delimiters so that start lands on the first token.
            var start = indexOfDelimiter(0, len, sb, false)
            // One matcher is reused for every token. usePattern swaps the pattern while keeping
            // the region set just before it.
            val matcher = CookiePatterns.TIME.matcher(sb)
            while (start < len) {
                // A token runs from start up to, but not including, the next delimiter. The region
                // limits matches() to exactly that token.
                val end = indexOfDelimiter(start + 1, len, sb, true)
                matcher.region(start, end)
                when {
                    // The checks run in a fixed order: time, then day, month and year. A token
                    // that could fit more than one pattern goes to the first field that is still
                    // unset.
                    hour == -1 && matcher.usePattern(CookiePatterns.TIME).matches() -> {
                        hour = matcher.group(1).toInt()
                        minute = matcher.group(2).toInt()
                        second = matcher.group(3).toInt()
                    }
                    day == -1 && matcher.usePattern(CookiePatterns.DAY_OF_MONTH).matches() -> {
                        day = matcher.group(1).toInt()
                    }
                    month == -1 && matcher.usePattern(CookiePatterns.MONTH).matches() -> {
                        val monthPrefix = matcher.group(1).lowercase(Locale.US)
                        // Each month occupies four characters of the month pattern.
                        month = CookiePatterns.MONTH.pattern().indexOf(monthPrefix) / 4
                    }
                    year == -1 && matcher.usePattern(CookiePatterns.YEAR).matches() -> {
                        year = matcher.group(1).toInt()
                    }
                }
                // Continues after the delimiter that ended the token, skipping any further
                // delimiters.
                start = indexOfDelimiter(end + 1, len, sb, false)
            }

            // Expand two-digit years.
            if (70 <= year && year < 100) year += 1900
            // Two-digit years split at 70: 70 through 99 become 1970 through 1999, and 0 through
            // 69 become 2000 through 2069. For example, "21" becomes 2021, while a four-digit year
            // is left unchanged.
            if (0 <= year && year < 70) year += 2000

            // Accept only reasonable dates.
            require(1601 <= year)
            // Each require throws IllegalArgumentException, both when a field was never found
            // (still -1) and when it is out of range.
            require(month != -1)
            require(1 <= day && day < 32)
            require(0 <= hour && hour < 24)
            require(0 <= minute && minute < 60)
            require(0 <= second && second < 60)

            // UTC is the TimeZone constant from okhttp's internal utilities, so the result does
            // not depend on the device's zone.
            val cal = GregorianCalendar(UTC)
            with(cal) {
                // Non-lenient mode makes the calendar reject combinations that pass the range
                // checks above, such as the 31st of a 30-day month, instead of rolling them into
                // the next month.
                isLenient = false
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, second)
                set(Calendar.MILLISECOND, 0)
            }
            // The fields are validated here, so an invalid non-lenient combination throws
            // IllegalArgumentException at this point.
            return cal.timeInMillis
        }

        /**
         * Takes a value in nanoseconds. Each branch adds or subtracts half of its unit before the
         * truncating division, which rounds half away from zero. The cut-offs sit at 999_500 of
         * the smaller unit, so a value that would round to 1000 moves up a unit: 999_499 gives
         * "999 µs", 999_500 gives "1 ms", and -1_499 gives "-1 µs".
         */
        fun formatDuration(duration: Long): String {
            val runtime = when {
                // The second branches end in "s " with a trailing space so that their unit is two
                // characters wide, like "ms" and "µs".
                duration <= -999_500_000L -> "${(duration - 500_000_000L) / 1_000_000_000L} s "
                duration <= -999_500L -> "${(duration - 500_000L) / 1_000_000L} ms"
                duration <= 0L -> "${(duration - 500L) / 1_000L} \u00b5s"
                duration < 999_500L -> "${(duration + 500L) / 1_000L} \u00b5s"
                duration < 999_500_000L -> "${(duration + 500_000L) / 1_000_000L} ms"
                else -> "${(duration + 500_000_000L) / 1_000_000_000L} s "
            }
            // %6s right-aligns the text in six columns, so "1 ms" becomes "  1 ms". Longer text is
            // not cut.
            return String.format("%6s", runtime)
        }

        /**
         * Builds the error text for a value that the registry cannot store. The text ignores its
         * argument apart from the first interpolation.
         */
        fun unsavableMessage(it: Any?): String =
            "$it cannot be saved using the current SaveableStateRegistry. The default " +
                    "implementation only supports types which can be stored inside the Bundle. " +
                    "Please consider implementing a custom Saver for this class and pass it " +
                    "to rememberSaveable()."

        @Composable
        @JvmStatic
        fun <T : Any> rememberSaveableValue(
            vararg inputs: Any?,
            saver: Saver<T, out Any> = autoSaver(),
            init: () -> T,
        ): T {
            // The key is this call site's composite key hash written in base 36. A call site moved
            // in the tree gets a different key and does not find its restored value.
            val finalKey = currentCompositeKeyHash.toString(36)
            // The out-projected saver cannot accept values for restore. The unchecked cast allows
            // passing the registry's Any value to it.
            @Suppress("UNCHECKED_CAST")
            saver as Saver<T, Any>
            val registry = LocalSaveableStateRegistry.current
            val holder = remember {
                // The registry is asked only once, on first composition. A restored value of null
                // falls back to init().
                val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
                SavedValueHolder(saver, registry, finalKey, restored ?: init(), inputs)
            }
            // When any input differs from the inputs stored in the holder, the remembered value is
            // dropped and init() supplies a new one. init() also runs whenever the holder's value
            // is null.
            val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
            // SideEffect runs only after the composition commits, so the holder receives the
            // saver, registry, key, value and inputs only for compositions that actually applied.
            SideEffect {
                holder.update(saver, registry, finalKey, value, inputs)
            }
            return value
        }

        /**
         * Nulls the half-open range [fromIndex, toIndex). It does nothing when fromIndex is not
         * below toIndex, and throws on an index outside the array.
         */
        fun <T> resetRange(array: Array<T?>, fromIndex: Int, toIndex: Int) {
            for (i in fromIndex until toIndex) {
                array[i] = null
            }
        }

        fun lineHeightToPx(lineHeight: TextUnit, fontSize: Float, density: Density): Float {
            val type = lineHeight.type
            return when (type) {
                TextUnitType.Sp -> {
                    // At a font scale up to 1.05, sp converts straight to pixels.
                    if (!(density.fontScale > 1.05)) {
                        return with(density) { lineHeight.toPx() }
                    }
                    // Above a 1.05 font scale, the line height keeps its ratio to the font size in
                    // sp and is then applied to the pixel font size. For example, a 24sp line with
                    // a 32px font that maps to 16sp gives 24 / 16 * 32 = 48px.
                    val fontSizeSp = with(density) { fontSize.toSp() }
                    lineHeight.value / fontSizeSp.value * fontSize
                }
                // em is a multiple of the font size: 1.5em with a 20px font gives 30px. Any other
                // unit type gives NaN.
                TextUnitType.Em -> lineHeight.value * fontSize
                else -> Float.NaN
            }
        }

        /**
         * An unspecified color adds no span. EXCLUSIVE_EXCLUSIVE means text inserted at either
         * edge of the range is not covered by the span.
         */
        fun setColorSpan(spannable: Spannable, color: Color, start: Int, end: Int) {
            if (color != Color.Unspecified) {
                spannable.setSpan(ForegroundColorSpan(color.toArgb()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * sp becomes an absolute size in rounded pixels, where the false flag marks the value as
         * pixels rather than dp. em becomes a relative multiplier. An unspecified size adds no
         * span.
         */
        fun setFontSizeSpan(spannable: Spannable, fontSize: TextUnit, density: Density, start: Int, end: Int) {
            when (fontSize.type) {
                TextUnitType.Sp -> spannable.setSpan(
                    AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextUnitType.Em -> spannable.setSpan(
                    RelativeSizeSpan(fontSize.value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        @JvmStatic
        fun computeSideClock(play: ActivePlay, nowMs: Long): SideClock {
            // The elapsed time counts from the match, excludes paused time, is clamped at zero and
            // is converted to seconds. For example, a match at 10_000, 2_000 paused and now 20_500
            // gives 8.5 s.
            val elapsedSec = (nowMs - play.matchedAtEpochMs - play.pausedAccumulatedMs).coerceAtLeast(0L) / 1000.0
            // Without a release track list, the clock is built only from the play's own snapshot
            // fields.
            if (play.releaseTracks.isEmpty()) {
                var positionSec = (play.offsetSeconds + elapsedSec).coerceAtLeast(0.0)
                // A duration of zero or below is treated as unknown, which leaves trackRemaining
                // null.
                val durationSec = play.currentDurationSeconds?.takeIf { it > 0 }?.toDouble()
                val trackRemaining = durationSec?.let { (it - positionSec).coerceAtLeast(0.0) }
                // The side's remaining time counts down from the value taken at match time and
                // stops at zero.
                val sideRemaining = play.timeLeftAtMatchSeconds?.let { (it - elapsedSec).coerceAtLeast(0.0) }
                val sideElapsed = play.elapsedOnSideAtMatchSeconds?.let { it + elapsedSec }
                // trackIndexOnSide is 1-based. A missing number maps to index 0.
                val index = ((play.trackIndexOnSide ?: 1) - 1).coerceAtLeast(0)
                // The position stops at the track's end instead of running past it. trackRemaining
                // was clamped to zero already.
                if (durationSec != null && positionSec > durationSec) {
                    positionSec = durationSec
                }
                val nextTitle = play.nextTrackTitle
                // The track counts as last when no next title is known, and the next key is built
                // from the play's artist.
                return SideClock(
                    play.trackKey, play.title, play.position, play.side, index, positionSec,
                    trackRemaining, sideRemaining, sideElapsed, play.sideDurationSeconds,
                    nextTitle == null, nextTitle?.let { TitleMatcher.trackKey(play.artist, it) }
                )
            }
            // tracksOnSide falls back to the whole list when no track is on the play's side.
            val tracks = tracksOnSide(play.releaseTracks as List<ReleaseTrack>, play.side)
            // First looks for an exact key match, using the track's own artist when it has one.
            // Failing that, it takes the first title with similarity of at least 0.84.
            var index = tracks.indexOfFirst {
                TitleMatcher.trackKey(it.artist ?: play.artist, it.title) == play.trackKey
            }
            if (index < 0) {
                index = tracks.indexOfFirst { TitleMatcher.similarity(it.title, play.title) >= 0.84 }
            }
            // When no track matched, the walk starts at index 0. The starting offset plus elapsed
            // time then moves forward across tracks. For example, 170 s into a 180 s track plus 25
            // s elapsed lands 15 s into the next track.
            val walked = walkOffset(tracks, if (index >= 0) index else 0, play.offsetSeconds + elapsedSec)
            return buildSideClock(tracks, walked.index, walked.offset, play.artist)
        }

        fun applyFontSynthesis(
            synthesis: FontSynthesis,
            typeface: Any,
            font: Font,
            requestedWeight: FontWeight,
            requestedStyle: FontStyle,
        ): Any {
            // Any font object that is not a platform Typeface passes through unchanged.
            if (typeface !is Typeface) return typeface
            // Bold is synthesized only when a weight of 600 or more is requested from a font
            // lighter than 600. A W700 request on a W400 font qualifies, while a W300 request on a
            // W400 font does not.
            val synthesizeWeight = (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Weight) &&
                font.weight != requestedWeight &&
                requestedWeight >= FontWeight.W600 &&
                font.weight.weight < FontWeight.W600.weight
            // Style is synthesized whenever the requested style differs from the font's style and
            // the synthesis setting allows it.
            val synthesizeStyle = (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Style) &&
                requestedStyle != font.style
            if (!synthesizeStyle && !synthesizeWeight) return typeface
            // Each attribute takes the requested value only when it is being synthesized, and
            // otherwise keeps the font's own value.
            val weight = if (synthesizeWeight) requestedWeight.weight else font.weight.weight
            val italic = if (synthesizeStyle) requestedStyle == FontStyle.Italic else font.style == FontStyle.Italic
            return Typeface.create(typeface, weight, italic)
        }

        fun windowBoundsInLocal(coordinates: LayoutCoordinates): Rect {
            // boundsInWindow is the node's box clipped by its parents. Mapping its two corners
            // back gives the visible part of the node in the node's own coordinates.
            val bounds = coordinates.boundsInWindow()
            val topLeft = coordinates.windowToLocal(Offset(bounds.left, bounds.top))
            val bottomRight = coordinates.windowToLocal(Offset(bounds.right, bounds.bottom))
            return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
        }

        // Moves forward over tracks whose durations fit into the offset and returns the
        // track reached together with the offset left inside it.
        fun walkOffset(tracks: List<ReleaseTrack>, startIndex: Int, offsetSec: Double): WalkedOffset {
            if (tracks.isEmpty()) {
                // With no tracks, the result is index 0 and the offset clamped at zero.
                return WalkedOffset(offsetSec.coerceAtLeast(0.0), 0)
            }
            var index = startIndex.coerceIn(0, tracks.lastIndex)
            var remaining = offsetSec.coerceAtLeast(0.0)
            // The walk stops at the last track, so any leftover offset stays on it.
            while (index < tracks.lastIndex) {
                val track = tracks[index]
                // A track that does not count for timing is stepped over without using up any
                // offset.
                if (!track.countsForTiming) {
                    index++
                    continue
                }
                // An unknown or non-positive duration ends the walk, and the rest of the offset
                // stays on that track.
                val duration = track.durationSeconds?.toDouble()?.takeIf { it > 0.0 } ?: break
                // An offset equal to the duration moves on. For example, 180 s into a 180 s track
                // becomes 0 s into the next track.
                if (remaining < duration) break
                remaining -= duration
                // Skips any following tracks that do not count for timing, but never passes the
                // last index. For durations 200, 180 and 240 with an offset of 410, the walk ends
                // at index 2 with 30 s left.
                do {
                    index++
                } while (index < tracks.lastIndex && !tracks[index].countsForTiming)
            }
            val current = tracks[index]
            val duration = current.durationSeconds?.takeIf { it > 0 && current.countsForTiming }?.toDouble()
            // With a known duration, the offset is clamped into [0, duration]. Otherwise it is
            // only kept from going negative.
            val offset = if (duration != null) remaining.coerceIn(0.0, duration) else remaining.coerceAtLeast(0.0)
            return WalkedOffset(offset, index)
        }

        @Composable
        @JvmStatic
        fun AnimatedStringContent(
            targetState: String,
            modifier: Modifier = Modifier,
            transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform,
            contentAlignment: Alignment = Alignment.TopStart,
            label: String,
            contentKey: (targetState: String) -> Any? = { it },
            content: @Composable AnimatedContentScope.(targetState: String) -> Unit,
        ) {
            // The transition's target follows targetState on every recomposition, and the function
            // below renders each state that is still visible.
            val transition = updateTransition(targetState = targetState, label = label)
            transition.AnimatedContentFromTransition(modifier, transitionSpec, contentAlignment, contentKey, content)
        }

        @Composable
        fun Transition<String>.AnimatedContentFromTransition(
            modifier: Modifier,
            transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform,
            contentAlignment: Alignment,
            contentKey: (targetState: String) -> Any?,
            content: @Composable AnimatedContentScope.(targetState: String) -> Unit,
        ) {
            // The value is discarded. Only the read remains, which makes this composable recompose
            // when the layout direction changes.
            LocalLayoutDirection.current
            // All three remembered objects are keyed on this transition, so a new Transition
            // starts with fresh scope, list and map.
            val rootScope = remember(this) { ContentScopeImpl(this, contentAlignment) }
            val currentlyVisible = remember(this) { mutableStateListOf(currentState) }
            val contentMap = remember(this) { mutableScatterMapOf<String, @Composable () -> Unit>() }

            // currentlyVisible lists every state still on screen during the animation. It always
            // contains the current state.
            if (!currentlyVisible.contains(currentState)) {
                currentlyVisible.clear()
                currentlyVisible.add(currentState)
            }
            // Once the transition has settled, the list shrinks back to only the current state.
            if (currentState == targetState) {
                if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState) {
                    currentlyVisible.clear()
                    currentlyVisible.add(currentState)
                }
                if (contentMap.size != 1 || contentMap.containsKey(currentState)) {
                    contentMap.clear()
                }
                rootScope.contentAlignment = contentAlignment
            }
            if (currentState != targetState && !currentlyVisible.contains(targetState)) {
                // Replace the entry with the same content key, otherwise append the target.
                val id = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
                if (id == -1) {
                    currentlyVisible.add(targetState)
                } else {
                    currentlyVisible[id] = targetState
                }
            }
            // The map is rebuilt when it lacks the target or the current state. Each lambda
            // captures its own state, so each entry renders its own value.
            if (!contentMap.containsKey(targetState) || !contentMap.containsKey(currentState)) {
                contentMap.clear()
                currentlyVisible.fastForEach { stateForContent ->
                    contentMap[stateForContent] = {
                        ContentEntry(
                            this@AnimatedContentFromTransition, stateForContent, transitionSpec,
                            rootScope, currentlyVisible, content
                        )
                    }
                }
            }

            // transitionSpec runs once per segment, that is, per pair of initial and target
            // states.
            val contentTransform = remember(rootScope, segment) { rootScope.transitionSpec() }
            val sizeAnimationRequired = remember(rootScope) { mutableStateOf(false) }
            val currentSizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
            val transition = rootScope.transition
            // Size animation turns off when the transition settles. It turns on only when the spec
            // supplies a sizeTransform.
            if (transition.currentState == transition.targetState) {
                sizeAnimationRequired.value = false
            } else if (currentSizeTransform.value != null) {
                sizeAnimationRequired.value = true
            }
            val sizeModifier = if (sizeAnimationRequired.value) {
                val sizeAnimation = transition.createDeferredAnimation(IntSize.VectorConverter)
                remember(sizeAnimation) {
                    var clipModifier: Modifier = Modifier
                    // Clipping applies unless the size transform explicitly sets clip to false. A
                    // null transform also counts as clipping.
                    if (currentSizeTransform.value?.clip != false) {
                        clipModifier = clipModifier.clipToBounds()
                    }
                    clipModifier.then(SizeAnimationElement(rootScope, sizeAnimation, currentSizeTransform))
                }
            } else {
                Modifier
            }
            val measurePolicy = remember { ContentMeasurePolicy(rootScope) }
            Layout(
                modifier = modifier.then(sizeModifier),
                content = {
                    currentlyVisible.fastForEach { stateForContent ->
                        key(contentKey(stateForContent)) {
                            contentMap[stateForContent]?.invoke()
                        }
                    }
                },
                measurePolicy = measurePolicy,
            )
        }

        @Composable
        @JvmStatic
        fun DrawingSurface(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
            // A Spacer has no content, so the drawn area is sized only by the modifier.
            Spacer(modifier.drawBehind(onDraw))
        }

        fun packTextRange(start: Int, end: Int): Long {
            require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
            require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
            // Start goes into the upper 32 bits and end into the lower 32. For example, (2, 5)
            // becomes 0x0000000200000005. The mask keeps end from sign-extending into start's
            // bits.
            return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
        }

        // Waits for a secondary-button press in which every pointer has just gone down.
        suspend fun AwaitPointerEventScope.awaitSecondaryButtonDown(): PointerInputChange {
            var event: PointerEvent
            do {
                // Reads each event on the Main pass and consumes nothing, so other handlers still
                // see the events.
                event = awaitPointerEvent(PointerEventPass.Main)
            } while (!(event.buttons.isSecondaryPressed && event.changes.fastAll { it.changedToDown() }))
            return event.changes[0]
        }

        fun requireHyphenAt(uuid: String, index: Int) {
            // An index past the end of the string throws StringIndexOutOfBoundsException from the
            // character read before the require runs.
            require(uuid[index] == '-') { "Expected '-' (hyphen) at index $index, but was ${uuid[index]}" }
        }

        // Writes the lowest count bytes of value as hex digits, ending at offset + count * 2.
        fun writeHexBytes(value: Long, destination: ByteArray, offset: Int, count: Int) {
            var bits = value
            // Works backward from the end of the field, least significant byte first. With count 2
            // and offset 0, the low byte fills positions 2 and 3, and the next byte fills
            // positions 0 and 1.
            var index = count * 2 + offset
            for (i in 0 until count) {
                val digits = HexTables.BYTE_TO_HEX_DIGITS[(bits and 0xFFL).toInt()]
                // Each table entry packs two digit characters. Its low 8 bits go to the later
                // position and the next 8 bits to the earlier one.
                destination[index - 1] = digits.toByte()
                index -= 2
                destination[index] = (digits shr 8).toByte()
                bits = bits shr 8
            }
        }

        fun hasLetterOrNonAscii(value: String): Boolean {
            for (i in 0 until value.length) {
                val ch = value[i]
                // Below U+0080, only A-Z and a-z count as letters. Digits, spaces and punctuation
                // alone give false.
                if (ch >= '\u0080' || Character.isLetter(ch)) {
                    return true
                }
            }
            return false
        }

        fun logTaskEvent(task: Task, queue: TaskQueue, message: String) {
            // The message is left-aligned in 22 columns so that task names line up in the log.
            // Output appears only when the logger is enabled at FINE.
            TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
        }

        fun <T> rangeEqualsList(array: Array<T>, offset: Int, length: Int, other: List<*>): Boolean {
            // A slice whose length differs from the list's size is never equal. Elements are then
            // compared with ==, so equals applies.
            if (length != other.size) return false
            for (i in 0 until length) {
                if (array[offset + i] != other[i]) return false
            }
            return true
        }

        fun <T> rangeToString(array: Array<T>, offset: Int, length: Int, thisCollection: AbstractMutableList<*>): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (i in 0 until length) {
                if (i > 0) builder.append(", ")
                val element = array[offset + i]
                // Checks identity against the owning collection so that a list containing itself
                // prints a marker instead of recursing forever.
                if (element === thisCollection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        // Copies durations from donor tracks onto tracks without one: first by normalized title,
        // then by title similarity, then by position key, then by a unique track number.
        @JvmStatic
        fun fillDurations(tracks: List<ReleaseTrack>, donors: List<ReleaseTrack>, source: String?): DurationFillResult {
            // When either list is empty, nothing is filled, the missing count is taken from the
            // input, and the input list itself is returned.
            if (tracks.isEmpty() || donors.isEmpty()) {
                return DurationFillResult(0, tracks.count { !it.hasDuration() }, tracks)
            }
            // Each donor can give its duration only once across all four passes. filled is a copy,
            // so the caller's list is not changed, and the IntRef lets the helper increment the
            // shared count.
            val used = BooleanArray(donors.size)
            val filled = ArrayList(tracks)
            val filledCount = Ref.IntRef()

            for (i in tracks.indices) {
                if (filled[i].hasDuration()) continue
                val title = TitleMatcher.normalizeTitle(tracks[i].title)
                // A title that normalizes to blank is skipped so it cannot match an unrelated
                // blank donor title.
                if (title.isBlank()) continue
                val donor = donors.indices.firstOrNull { j ->
                    !used[j] && (donors[j].durationSeconds ?: 0) > 0 &&
                        TitleMatcher.normalizeTitle(donors[j].title) == title
                }
                if (donor != null) {
                    assignDonorDuration(donors, filled, source, used, filledCount, i, donor)
                }
            }

            for (i in tracks.indices) {
                if (filled[i].hasDuration()) continue
                val title = tracks[i].title
                // Only scores strictly above 0.84 are accepted. Because of the strict comparison,
                // the earliest donor wins a tie.
                var bestScore = 0.84
                var best: Int? = null
                for (j in donors.indices) {
                    if (used[j] || (donors[j].durationSeconds ?: 0) <= 0) continue
                    val score = TitleMatcher.similarity(title, donors[j].title)
                    if (score > bestScore) {
                        best = j
                        bestScore = score
                    }
                }
                if (best != null) {
                    assignDonorDuration(donors, filled, source, used, filledCount, i, best)
                }
            }

            for (i in tracks.indices) {
                if (filled[i].hasDuration()) continue
                // Positions are compared after normalizeKey, so "A1", "a-1" and "A.1" all match.
                val positionKey = normalizeKey(tracks[i].position)
                if (positionKey.isBlank()) continue
                val donor = donors.indices.firstOrNull { j ->
                    !used[j] && (donors[j].durationSeconds ?: 0) > 0 && normalizeKey(donors[j].position) == positionKey
                }
                if (donor != null) {
                    assignDonorDuration(donors, filled, source, used, filledCount, i, donor)
                }
            }

            for (i in tracks.indices) {
                if (filled[i].hasDuration()) continue
                // A track whose position has no parsed number is skipped.
                val number = TrackParser.parsePosition(tracks[i].position).number ?: continue
                // Numbers restart on every side, so only a donor on the same side (or both without
                // sides) shares the track and not just the number.
                val candidates = donors.indices.filter { j ->
                    !used[j] && (donors[j].durationSeconds ?: 0) > 0 &&
                        TrackParser.parsePosition(donors[j].position).number == number &&
                        donors[j].side == tracks[i].side
                }
                // An ambiguous number, meaning two or more candidates, fills nothing.
                if (candidates.size == 1) {
                    assignDonorDuration(donors, filled, source, used, filledCount, i, candidates[0])
                }
            }

            // Returns how many tracks were filled and how many still lack a duration.
            return DurationFillResult(filledCount.element, filled.count { !it.hasDuration() }, filled)
        }

        fun assignDonorDuration(
            donors: List<ReleaseTrack>,
            filled: ArrayList<ReleaseTrack>,
            source: String?,
            used: BooleanArray,
            filledCount: Ref.IntRef,
            trackIndex: Int,
            donorIndex: Int,
        ) {
            // A donor without a positive duration leaves both the track and the donor untouched.
            val duration = donors[donorIndex].durationSeconds?.takeIf { it > 0 } ?: return
            val track = filled[trackIndex]
            // A track that already has a duration is left alone, and the donor stays unused for
            // other tracks.
            if (track.hasDuration()) return
            // Replaces the entry with a copy that carries the donor's duration and the given
            // source. Only after that are the donor marked used and the count raised.
            filled[trackIndex] = ReleaseTrack.copy(track, duration, source, 0)
            used[donorIndex] = true
            filledCount.element++
        }

        fun buildSideClock(tracks: List<ReleaseTrack>, index: Int, offsetSec: Double, artist: String): SideClock {
            val track = tracks[index]
            // A track with no positive duration, or one that does not count for timing, gives null
            // remaining time.
            val durationSec = track.durationSeconds?.takeIf { it > 0 && track.countsForTiming }?.toDouble()
            val trackRemaining = durationSec?.let { (it - offsetSec).coerceAtLeast(0.0) }

            val following = tracks.drop(index + 1).filter { it.countsForTiming }
            // The side's remaining time is known only when the current track's remaining time and
            // every later timing track's duration are known. For durations 200, 180 and 240 at
            // index 1 with 30 s in, this gives 150 + 240 = 390.
            val sideRemaining = if (trackRemaining != null && following.all { (it.durationSeconds ?: 0) > 0 }) {
                trackRemaining + following.sumOf { it.durationSeconds!!.toDouble() }
            } else {
                null
            }

            val preceding = tracks.take(index).filter { it.countsForTiming }
            // The elapsed side time needs every earlier timing track's duration. In the same
            // example it is 200 + 30 = 230, so the side total comes to 620.
            val sideElapsed = if (preceding.all { (it.durationSeconds ?: 0) > 0 }) {
                preceding.sumOf { (it.durationSeconds ?: 0).toDouble() } + offsetSec
            } else {
                null
            }

            val sideTotal = if (sideElapsed != null && sideRemaining != null) {
                sideRemaining + sideElapsed
            } else if (tracks.filter { it.countsForTiming }.all { (it.durationSeconds ?: 0) > 0 }) {
                tracks.filter { it.countsForTiming }.sumOf { it.durationSeconds!!.toDouble() }
            } else {
                null
            }

            val lastTrackIndex = tracks.indexOfLast { it.countsForTiming }
            val next = following.firstOrNull()
            val key = TitleMatcher.trackKey(track.artist ?: artist, track.title)
            // A blank position becomes null.
            val position = track.position.takeUnless { it.isBlank() }
            // The track counts as last when no track counts for timing, or when the index is at or
            // past the last timing track.
            val isLast = lastTrackIndex < 0 || index >= lastTrackIndex
            val nextKey = next?.let { TitleMatcher.trackKey(it.artist ?: artist, it.title) }
            return SideClock(
                key, track.title, position, track.side, index, offsetSec,
                trackRemaining, sideRemaining, sideElapsed, sideTotal, isLast, nextKey
            )
        }

        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            when {
                // A null closeable is ignored.
                closeable == null -> {}
                // Without a pending exception, an exception from close propagates.
                cause == null -> closeable.close()
                else -> try {
                    closeable.close()
                } catch (closeException: Throwable) {
                    // The close exception is attached to the original one as suppressed, so the
                    // original stays the one that is thrown.
                    cause.addSuppressed(closeException)
                }
            }
        }

        fun coerceTextRange(range: Long, maxIndex: Int): Long {
            // Unpacks the value produced by packTextRange and clamps each end into [0, maxIndex].
            // For example, (3, 12) with maxIndex 10 becomes (3, 10).
            val start = (range shr 32).toInt()
            val coercedStart = start.coerceIn(0, maxIndex)
            val end = (range and 0xFFFFFFFFL).toInt()
            val coercedEnd = end.coerceIn(0, maxIndex)
            // An unchanged range returns the same Long without packing it again.
            if (coercedStart == start && coercedEnd == end) {
                return range
            }
            return packTextRange(coercedStart, coercedEnd)
        }

        /**
         * Builds an emoji config backed by the first system-installed emoji font provider.
         *
         * @return the config, or `null` if no such provider was found.
         */
        fun findEmojiFontProvider(context: Context): FontRequestEmojiCompatConfig? {
            val pm = context.packageManager
            requireNonNull(pm, "Package manager required to locate emoji font provider")
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Lists the content providers that handle the emoji-font load action.
            val resolveInfos = pm.queryIntentContentProviders(intent, 0)
            var providerInfo: ProviderInfo? = null
            outer@ for (resolveInfo in resolveInfos) {
                // Entries without provider info are skipped.
                providerInfo = resolveInfo.providerInfo ?: continue@outer
                val applicationInfo = providerInfo.applicationInfo
                // The loop stops at the first provider whose application carries the system flag.
                if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    break
                }
                // Reset so that a loop ending without a system provider leaves providerInfo null.
                providerInfo = null
            }

            val fontRequest = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                    val signatureCerts: MutableList<ByteArray> = ArrayList()
                    // The certificate bytes are wrapped by listOf into a single certificate set
                    // for the font request.
                    for (signature in signatures!!) {
                        signatureCerts.add(signature.toByteArray())
                    }
                    FontRequest(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        listOf(signatureCerts)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // If the package cannot be found between the query and this lookup, the error
                    // is logged and no config is returned.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return if (fontRequest != null) FontRequestEmojiCompatConfig(context, fontRequest) else null
        }

        suspend fun DataStore<Preferences>.editPreferences(
            transform: suspend (MutablePreferences) -> Unit,
        ): Preferences = updateData {
            // updateData performs the read, edit and write as one step. The transform edits a
            // mutable copy of the current preferences, and that copy is stored and returned.
            it.toMutablePreferences().apply { transform(this) }
        }
    }
}
