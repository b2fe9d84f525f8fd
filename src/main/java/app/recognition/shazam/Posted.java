/*
 * Pairs a RecognitionResult with an optional retry delay in seconds, and compares, hashes and
 * prints both fields. A null retryAfterSeconds is an allowed state: equals treats two nulls as
 * equal and the hash counts a null as 0.
 */
package app.recognition.shazam;

import app.recognition.RecognitionResult;

import kotlin.jvm.internal.Intrinsics;

public final class Posted {
    public final RecognitionResult result;
    public final Long retryAfterSeconds;

    public Posted(RecognitionResult result, Long retryAfterSeconds) {
        this.result = result;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Posted)) {
            return false;
        }
        Posted posted = (Posted) obj;
        if (!Intrinsics.areEqual(this.result, posted.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retryAfterSeconds, posted.retryAfterSeconds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.result.hashCode() * 31;
        Long retryAfter = this.retryAfterSeconds;
        // For example, a result hashing to 2 with no delay gives 2*31+0 = 62. With a delay of 5,
        // Long.hashCode(5) is 5, giving 67.
        return hashCode + (retryAfter == null ? 0 : retryAfter.hashCode());
    }

    @Override
    public final String toString() {
        return "Posted(result=" + this.result + ", retryAfterSeconds=" + this.retryAfterSeconds + ')';
    }
}
