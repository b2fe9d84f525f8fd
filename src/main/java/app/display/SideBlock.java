/*
 * Immutable block holding a side value, a current flag, an optional duration in seconds and its
 * lines. equals and hashCode cover all four fields. The constructor checks nothing for null.
 */
package app.display;

import hashing.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SideBlock {
    public final String side;
    public final boolean current;
    public final Integer durationSeconds;
    /**
     * Declared as Object although the constructor accepts only a List. equals and hashCode call it
     * directly, so it must be non-null for them to work.
     */
    public final Object lines;

    public SideBlock(String side, boolean current, Integer durationSeconds, List lines) {
        this.side = side;
        this.current = current;
        this.durationSeconds = durationSeconds;
        this.lines = lines;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SideBlock)) {
            return false;
        }
        SideBlock block = (SideBlock) object;
        String side = block.side;
        if (!Intrinsics.areEqual(this.side, side)) {
            return false;
        }
        if (current != block.current) {
            return false;
        }
        if (!Intrinsics.areEqual(durationSeconds, block.durationSeconds)) {
            return false;
        }
        return lines.equals(block.lines);
    }

    /**
     * Starts from side's hash (0 if null) and mixes in current via HashBuilder.mixBoolean. It then
     * adds durationSeconds's hash or 0, multiplies by 31 and adds the hash of lines.
     */
    public final int hashCode() {
        int sideHashCode = this.side == null ? 0: this.side.hashCode();
        int mixed = HashBuilder.mixBoolean(sideHashCode * 31, 31, current);
        int durationHashCode = this.durationSeconds == null ? 0: this.durationSeconds.hashCode();
        return lines.hashCode() + ((mixed + durationHashCode) * 31);
    }

    public final String toString() {
        return "SideBlock(side=" + side + ", current=" + current + ", durationSeconds=" + durationSeconds + ", lines=" + lines + ")";
    }
}
