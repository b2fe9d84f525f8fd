package app.ui6

import J.c0_2
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Updates the clock text. Recomputes the formatted time from
 * [System.currentTimeMillis] every second.
 */
internal class ClockUpdater(private val timeState: c0_2) {
    suspend fun run() {
        while (true) {
            val now = System.currentTimeMillis()
            // The locale is read on every tick, so a changed default applies within a second.
            timeState.value = SimpleDateFormat("h:mm", Locale.getDefault()).format(Date(now))
            delay(1000L)
        }
    }
}
