/*
 * Immutable record of a quiet duration, whether a return from quiet happened, the quiet time
 * before that return and whether a sustained jump occurred, with value equality over all four.
 */
package app.display;

import hashing.HashBuilder;

public final class Reading {
    public final long quietMs;
    public final boolean returnedFromQuiet;
    public final long quietBeforeReturnMs;
    public final boolean sustainedJump;

    /**
     * Values are stored as given, with no range check on the durations.
     */
    public Reading(long quietMs, boolean returnedFromQuiet, long quietBeforeReturnMs, boolean sustainedJump) {
        this.quietMs = quietMs;
        this.returnedFromQuiet = returnedFromQuiet;
        this.quietBeforeReturnMs = quietBeforeReturnMs;
        this.sustainedJump = sustainedJump;
    }

    public final long getQuietBeforeReturnMs() {
        return this.quietBeforeReturnMs;
    }

    public final boolean getReturnedFromQuiet() {
        return this.returnedFromQuiet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Reading)) {
            return false;
        }
        Reading other = (Reading) obj;
        if (this.quietMs == other.quietMs && this.returnedFromQuiet == other.returnedFromQuiet && this.quietBeforeReturnMs == other.quietBeforeReturnMs && this.sustainedJump == other.sustainedJump) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the first three fields in declaration order through the HashBuilder helpers with
        // 31 as an argument, then adds the sustainedJump hash, so it uses the same four fields
        // that equals compares.
        int partial = HashBuilder.hashBoolean(Long.hashCode(this.quietMs) * 31, 31, this.returnedFromQuiet);
        int withReturn = HashBuilder.hashLong(this.quietBeforeReturnMs, partial, 31);
        return Boolean.hashCode(this.sustainedJump) + withReturn;
    }

    @Override
    public final String toString() {
        return "Reading(quietMs=" + this.quietMs + ", returnedFromQuiet=" + this.returnedFromQuiet + ", quietBeforeReturnMs=" + this.quietBeforeReturnMs + ", sustainedJump=" + this.sustainedJump + ")";
    }
}
