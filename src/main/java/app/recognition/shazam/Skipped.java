/*
 * Outcome variant for a recognition that was skipped, carrying a log message and a
 * RecognitionResult. Equality, hash and text cover both fields.
 */
package app.recognition.shazam;

import app.recognition.RecognitionResult;

import kotlin.jvm.internal.Intrinsics;

public final class Skipped extends RecognitionOutcome {
    public final String log;
    public final RecognitionResult result;

    public Skipped(String log, RecognitionResult result) {
        // A null log throws here, while result is stored without any check.
        Intrinsics.checkNotNullParameter(log, "log");
        this.log = log;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Skipped)) {
            return false;
        }
        Skipped skipped = (Skipped) obj;
        if (!Intrinsics.areEqual(this.log, skipped.log)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, skipped.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is log.hashCode()*31 + result.hashCode(), so result must be non-null whenever a
        // Skipped is hashed.
        return this.result.hashCode() + (this.log.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed name is Skip, not Skipped, so log searches must look for "Skip(".
        return "Skip(log=" + this.log + ", result=" + this.result + ')';
    }
}
