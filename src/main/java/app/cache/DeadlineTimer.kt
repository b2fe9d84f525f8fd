/*
 * Spaces calls apart: awaitDelay suspends until the stored deadline, then sets the next deadline
 * delayMillis later, holding the mutex throughout so concurrent callers wait their turn.
 */
package app.cache

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeadlineTimer(
    delayMillis: Long,
) {
    private val mutex: Mutex = Mutex()
    private var delayMillis: Long = delayMillis

    var deadlineMillis: Long = 0L

    suspend fun awaitDelay() {
        mutex.withLock {
            val targetMillis = this.deadlineMillis
            val remaining = targetMillis - System.nanoTime() / 1000000L
            if (remaining > 0L) {
                delay(remaining)
            }
            // The time is read after the wait, so with delayMillis 500 the next call resumes 500
            // ms after this one.
            val newDeadlineMillis = System.nanoTime() / 1000000L + this.delayMillis
            this.deadlineMillis = newDeadlineMillis
        }
    }
}
