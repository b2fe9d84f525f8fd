/*
 * Immutable result pairing a jump flag with a non-null detail string; equals and hashCode compare
 * both.
 */
package app.display;

import kotlin.jvm.internal.Intrinsics;

public final class ResyncDecision {
    public final boolean jump;
    public final String detail;

    /**
     * Takes detail before jump, the reverse of the field order.
     */
    public ResyncDecision(String detail, boolean jump) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.jump = jump;
        this.detail = detail;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResyncDecision)) {
            return false;
        }
        ResyncDecision decision = (ResyncDecision) object;
        boolean justDecided = decision.jump;
        if (jump != justDecided) {
            return false;
        }
        return Intrinsics.areEqual(detail, decision.detail);
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. A true decision with detail d
        // therefore hashes to d.hashCode() + 38161.
        return detail.hashCode() + (Boolean.hashCode(jump) * 31);
    }

    public final String toString() {
        return "ResyncDecision(jump=" + jump + ", detail=" + detail + ")";
    }
}
