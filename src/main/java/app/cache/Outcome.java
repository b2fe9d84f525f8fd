/*
 * Immutable value holding a ReleaseData plus a flag and two source strings. equals, hashCode and
 * toString each cover all four fields.
 */
package app.cache;

import hashing.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class Outcome {
    public final ReleaseData release;
    public final boolean backChecked;
    public final String creditsSource;
    public final String backSource;

    public Outcome(ReleaseData release, boolean backChecked, String creditsSource, String backSource) {
        // release, creditsSource and backSource are rejected at construction if null. Only the
        // boolean needs no check.
        Intrinsics.checkNotNullParameter(release, "release");
        Intrinsics.checkNotNullParameter(creditsSource, "creditsSource");
        Intrinsics.checkNotNullParameter(backSource, "backSource");
        this.release = release;
        this.backChecked = backChecked;
        this.creditsSource = creditsSource;
        this.backSource = backSource;
    }

    @Override
    public final String toString() {
        return "Outcome(release=" + this.release + ", backChecked=" + this.backChecked + ", creditsSource=" + this.creditsSource + ", backSource=" + this.backSource + ')';
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // release's hash times 31 is folded with backChecked and then creditsSource, using
        // multiplier 31 at each step. backSource's hash is added last. Equal Outcomes hash alike
        // because equals compares the same four fields.
        int hash = HashBuilder.mixString(HashBuilder.mixBoolean(this.release.hashCode() * 31, 31, this.backChecked), 31, this.creditsSource);
        return this.backSource.hashCode() + hash;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Outcome)) {
            return false;
        }
        Outcome outcome = (Outcome) obj;
        return Intrinsics.areEqual(this.release, outcome.release) && this.backChecked == outcome.backChecked && Intrinsics.areEqual(this.creditsSource, outcome.creditsSource) && Intrinsics.areEqual(this.backSource, outcome.backSource);
    }
}
