/*
 * Keeps a bounded list of time-stamped log lines and publishes a fresh copy through a read-only
 * state flow after each call to log. Every change to the deque, lastMessage and repeatCount
 * happens while holding the deque's monitor, so the three stay consistent across threads.
 */
package app.display;

import java.time.LocalTime;
import java.util.List;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ActivityLog {
    public final Function0 clock;
    public final boolean collapseRepeats;
    public final ArrayDeque<String> entries;
    public final StateFlow flow;
    public String lastMessage;
    public final int maxSize;
    public int repeatCount;
    public final MutableStateFlow sink;

    // Bit 1 of defaults selects the default size of 100, bit 2 turns on collapsing of repeated messages.
    public ActivityLog(int maxSize, int defaults) {
        R1.LogClock defaultClock = new R1.LogClock(7);
        this.maxSize = (defaults & 1) != 0 ? 100 : maxSize;
        this.collapseRepeats = (defaults & 2) != 0;
        this.clock = defaultClock;
        this.entries = new ArrayDeque<>();
        this.sink = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.flow = FlowKt.asStateFlow(this.sink);
    }

    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The time is read before the lock is taken, so a thread that had to wait can append a
        // line stamped earlier than the line before it.
        LocalTime now = (LocalTime) this.clock.invoke();
        synchronized (this.entries) {
            // A fresh line starts unless collapsing is on, the text equals the previous message
            // and a line exists; logging "x" three times with collapsing leaves one line ending "x
            // (×3)".
            if (!this.collapseRepeats || !message.equals(this.lastMessage) || this.entries.isEmpty()) {
                this.lastMessage = message;
                this.repeatCount = 1;
                this.entries.addLast(now + "  " + message);
            } else {
                this.repeatCount++;
                // The merged line replaces the last one, so it carries the time of the latest
                // repeat.
                this.entries.removeLast();
                this.entries.addLast(now + "  " + message + " (×" + this.repeatCount + ")");
            }
            while (this.entries.size() > this.maxSize) {
                this.entries.removeFirst();
            }
            MutableStateFlow sink = this.sink;
            // A copy is published so collectors never see the deque change under them.
            List lines = CollectionsKt.toList(this.entries);
            sink.getClass();
            sink.setValue(lines);
        }
    }
}
