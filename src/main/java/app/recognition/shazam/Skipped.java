package app.recognition.shazam;

import app.recognition.RecognitionResult;

/**
 * An outcome for a clip that is not sent. log holds the prefixed message and result holds the
 * reason. hashCode dereferences result, so it must be non-null.
 */
public final class Skipped extends RecognitionOutcome {
    public final String log;
    public final RecognitionResult result;

    public Skipped(String log, RecognitionResult result) {
        M2.k_2.e(log, "log");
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
        if (!M2.k_2.a(this.log, skipped.log)) {
            return false;
        }
        if (!M2.k_2.a(this.result, skipped.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode() + (this.log.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Skip(log=" + this.log + ", result=" + this.result + ')';
    }
}
