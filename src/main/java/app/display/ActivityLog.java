package app.display;

import a3.Z_2;

import java.time.LocalTime;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLog {
    public final L2.a_2 clock;
    public final boolean collapseRepeats;
    public final z2.j_2 entries;
    public final a3.I_2 flow;
    public String lastMessage;
    public final int maxSize;
    public int repeatCount;
    public final Z_2 sink;

    // Bit 1 of defaults selects the default size of 100, bit 2 turns on collapsing of repeated messages.
    public ActivityLog(int maxSize, int defaults) {
        R1.e_2 defaultClock = new R1.e_2(7);
        // When bit 1 is set, the maxSize argument is ignored.
        this.maxSize = (defaults & 1) != 0 ? 100 : maxSize;
        this.collapseRepeats = (defaults & 2) != 0;
        this.clock = defaultClock;
        this.entries = new z2.j_2();
        this.sink = a3.N_2.b(z2.t_2.d);
        this.flow = new a3.I_2(this.sink);
    }

    public final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The time is read outside the lock, so concurrent calls can append in an order that
        // differs from their timestamps.
        LocalTime now = (LocalTime) this.clock.b();
        synchronized (this.entries) {
            // Only a repeat of the newest line collapses. The line is rewritten with a counter, so
            // a third identical message shows "(×3)".
            if (!this.collapseRepeats || !message.equals(this.lastMessage) || this.entries.isEmpty()) {
                this.lastMessage = message;
                this.repeatCount = 1;
                this.entries.addLast(now + "  " + message);
            } else {
                this.repeatCount++;
                this.entries.removeLast();
                this.entries.addLast(now + "  " + message + " (×" + this.repeatCount + ")");
            }
            while (this.entries.f > this.maxSize) {
                this.entries.removeFirst();
            }
            Z_2 sink = this.sink;
            // Publishing inside the lock keeps published lists in the same order as the log calls.
            List lines = z2.l_2.Q(this.entries);
            sink.getClass();
            sink.m(null, lines);
        }
    }
}
