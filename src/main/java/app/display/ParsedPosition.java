/*
 * Pairs a nullable side string with a nullable number, with value equality and hashing over both.
 */
package app.display;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedPosition {
    public final String side;
    public final Integer number;

    public ParsedPosition(String side, Integer number) {
        this.side = side;
        this.number = number;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParsedPosition)) {
            return false;
        }
        ParsedPosition parsedPosition = (ParsedPosition) other;
        if (!Intrinsics.areEqual(this.side, parsedPosition.side) || !Intrinsics.areEqual(this.number, parsedPosition.number)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0, so a position with both fields null hashes to 0.
        String str = this.side;
        int partial = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.number;
        return partial + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ParsedPosition(side=" + this.side + ", number=" + this.number + ")";
    }
}
