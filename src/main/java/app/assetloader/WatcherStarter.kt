/*
 * Handles three separate jobs. It logs profile-installer results as a LoadCallback, and it decides
 * whether to start WiimWatcherService. Its companion holds stateless helpers for retry back-off,
 * looking up a rule in a sorted byte list, and locale-fixed number formatting.
 * ensureServiceStarted reads VinylApp's container and the first value of its settings flow. Every
 * path either starts the service with the reason as an Intent extra or logs why it did not.
 */
package app.assetloader

import android.content.Context
import android.content.Intent
import android.os.UserManager
import app.cache.UserSettings
import com.vinylnowplaying.VinylApp
import com.vinylnowplaying.service.WiimWatcherService
import java.io.Serializable
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class WatcherStarter : LoadCallback {
    override fun onCompressed() {
        android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with result cast to Throwable; any code not listed,
     * including 9, logs an empty message.
     */
    override fun onEvent(event: Int, result: Serializable) {
        val message = when (event) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // For codes 6 to 8, result must be a Throwable; any other value makes the cast throw
        // ClassCastException.
        if (event == 6 ||
            event == 7 || event == 8) {
            android.util.Log.e("ProfileInstaller", message, result as Throwable)
        } else {
            android.util.Log.d("ProfileInstaller", message)
        }
    }

    /**
     * Starts the watcher service unless settings show auto-open off or a blank host; when the app
     * container or settings are unavailable it starts anyway.
     */
    suspend fun ensureServiceStarted(context: Context, reason: String) {
        val appCtx = context.applicationContext
        // A context whose application is not a VinylApp skips the lock check, leaves container
        // null and so always starts the service.
        val app = appCtx as? VinylApp
        if (app != null) {
            val userManager = app.getSystemService(UserManager::class.java)
            // While the user is still locked this returns without starting the service.
            if (userManager != null && !userManager.isUserUnlocked) {
                // Nothing is logged if the app has no container yet, but the early return still
                // happens.
                app.container?.wiimLog?.log(
                    "ensure ($reason): device still locked, waiting for unlock",
                )
                return
            }
        }
        // createContainer can give null; then the service starts without consulting settings.
        val container = app?.createContainer()
        if (container == null) {
            appCtx.startForegroundService(
                Intent(appCtx, WiimWatcherService::class.java)
                    .putExtra("reason", reason),
            )
            return
        }
        // Any failure reading settings becomes null and falls through to starting the service.
        val settings = runCatching { (container.settingsStore.second as Flow<UserSettings>).first() }.getOrNull()
        if (settings == null) {
            container.wiimLog.log(
                "ensure ($reason): settings not ready, starting anyway",
            )
            appCtx.startForegroundService(
                Intent(appCtx, WiimWatcherService::class.java)
                    .putExtra("reason", reason),
            )
            return
        }
        // Both conditions must hold: auto-open on, and a host that is neither empty nor only
        // whitespace. Example: auto-open on with a host of three spaces does not start the
        // service.
        if (settings.wiimAutoOpen && settings.wiimHost.isNotBlank()) {
            appCtx.startForegroundService(
                Intent(appCtx, WiimWatcherService::class.java)
                    .putExtra("reason", reason),
            )
        } else {
            // The log records both flags, so the reason for not starting can be told apart
            // afterwards.
            container.wiimLog.log(
                "ensure ($reason): not starting " +
                    "(auto=${settings.wiimAutoOpen} hostBlank=${settings.wiimHost.isBlank()})",
            )
        }
    }

    companion object {
        /**
         * Retry delay in milliseconds for the given failure count; rate-limit (429) and
         * HTTP 503 errors wait at least a minute.
         */
        fun retryDelay(error: String, failCount: Int): Long {
            // Example: failCount 0 or 1 gives 20 s, 2 gives 40 s, 3 or more gives 60 s.
            val base = when {
                failCount <= 1 -> 20_000L
                failCount == 2 -> 40_000L
                else -> 60_000L
            }
            // A first failure whose message contains "429" waits 60 s instead of 20 s.
            return if (error.contains("429") || error.contains("HTTP 503")) {
                maxOf(base, 60_000L)
            } else {
                base
            }
        }

        /**
         * Binary search of the sorted, newline-separated rule list [publicsuffixBytes] for the
         * rule equal to [labels] (joined with dots) starting at [labelIndex].
         */
        fun findEntry(publicsuffixBytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // lo and hi are byte offsets into the rule list, with hi exclusive. Each pass probes
            // one whole line and moves one bound past it.
            var lo = 0
            var hi = publicsuffixBytes.size
            while (lo < hi) {
                // Back up to the start of the line containing the midpoint.
                var mid = (lo + hi) / 2
                // Stops at -1 when no newline precedes mid, so the increment lands on index 0.
                while (mid > -1 && publicsuffixBytes[mid] != '\n'.code.toByte()) {
                    mid--
                }
                // Steps past the newline, or from -1 to 0, so mid is the first byte of the probed
                // line.
                mid++
                var end = mid
                // Relies on every line, including the last, ending with a newline.
                while (true) {
                    end++
                    if (publicsuffixBytes[end] == '\n'.code.toByte()) {
                        break
                    }
                }
                // The length leaves out the newline. end stays on that newline, so lo = end + 1 is
                // the start of the next line.
                val publicSuffixLength = end - mid
                // Labels before labelIndex take no part in the comparison; matching starts at
                // labels[labelIndex].
                var elementIndex = labelIndex
                var bytesMatched = 0
                var charIndex = 0
                var expectDot = false
                var comparison = 0
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        // Bytes are compared as unsigned 0 to 255, so a byte such as 0xC3 sorts
                        // after every ASCII byte.
                        labelByte = labels[elementIndex][charIndex].toInt() and 0xff
                    }
                    comparison = labelByte - (publicsuffixBytes[mid + bytesMatched].toInt() and 0xff)
                    if (comparison != 0) {
                        break
                    }
                    bytesMatched++
                    charIndex++
                    if (bytesMatched == publicSuffixLength) {
                        break
                    }
                    if (labels[elementIndex].size != charIndex) {
                        continue
                    }
                    // Every label is consumed, though the rule may still have bytes left.
                    if (elementIndex == labels.size - 1) {
                        break
                    }
                    elementIndex++
                    expectDot = true
                    // Set to -1 because the dot comparison increments it to 0 for the next label.
                    charIndex = -1
                }
                // Negative means the labels sort before this rule, so search the lower half.
                if (comparison < 0) {
                    hi = mid - 1
                    continue
                }
                if (comparison > 0) {
                    // Positive means the labels sort after this line, so the search resumes just
                    // past its newline.
                    lo = end + 1
                    continue
                }
                // All compared bytes matched, so the shorter remaining length sorts first and
                // equal lengths mean an exact match. Example: labels [co, uk] return the rule
                // co.uk.
                val suffixLengthLimit = publicSuffixLength - bytesMatched
                var suffixLengthSum = labels[elementIndex].size - charIndex
                for (index in elementIndex + 1 until labels.size) {
                    suffixLengthSum += labels[index].size
                }
                // Example: labels [co, uk] against rule co.ukx leave 0 label bytes against a limit
                // of 1. The labels sort first, and the search goes lower.
                if (suffixLengthSum < suffixLengthLimit) {
                    hi = mid - 1
                    continue
                }
                // Example: labels [co, uk] against rule co stop after co with uk unread. That is a
                // sum of 2 against a limit of 0, so the search goes higher.
                if (suffixLengthSum > suffixLengthLimit) {
                    lo = end + 1
                    continue
                }
                // Returns the matching line itself, decoded as UTF-8, without its newline.
                return String(publicsuffixBytes, mid, publicSuffixLength, StandardCharsets.UTF_8)
            }
            // Reached when the bounds meet without an exactly equal line.
            return null
        }

        /**
         * No grouping separator is added, so 1234.5 gives 1234.5000.
         */
        fun formatFourDecimals(value: Double): String {
            // Locale.US fixes the decimal point, so 1.5 gives 1.5000 in any device locale.
            return String.format(java.util.Locale.US, "%.4f", *arrayOf<Any?>(java.lang.Double.valueOf(value)))
        }
    }
}
