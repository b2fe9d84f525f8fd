/*
 * Drives a repeating wall-clock tick; delay is cancellable, so cancelling the caller's coroutine
 * ends the loop no later than its next delay.
 */
package app.selronix

import kotlinx.coroutines.delay

/**
 * Calls collector with wall-clock millis, then waits 250 ms. It runs until cancelled, so each
 * cycle takes 250 ms plus the collector's time.
 */
internal class ClockTicker(private val collector: suspend (Long) -> Unit) {
    suspend fun run() {
        while (true) {
            collector(System.currentTimeMillis())
            delay(250L)
        }
    }
}
