/*
 * Immutable state for a listening display: a stage label, the rms, gate and baseline levels, an
 * optional time of the last attempt, that attempt's result text and a spectrum list. The
 * no-argument constructor gives the starting state. copy derives a changed instance, where flag
 * bits choose which fields keep their old values. Equality and hashing cover all seven fields.
 */
package app.display;

import helpers.HashBuilder;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ListenHud {
    public final String stageLabel;
    public final double rms;
    public final double gate;
    public final double baseline;
    /**
     * Boxed so it can be null; the default state pairs null here with the "No attempt yet" result.
     */
    public final Long lastAttemptEpochMs;
    public final String lastResult;
    public final List spectrum;

    public ListenHud(String stageLabel, double rms, double gate, double baseline, Long lastAttemptEpochMs, String lastResult, List spectrum) {
        Intrinsics.checkNotNullParameter(stageLabel, "stageLabel");
        Intrinsics.checkNotNullParameter(lastResult, "lastResult");
        Intrinsics.checkNotNullParameter(spectrum, "spectrum");
        this.stageLabel = stageLabel;
        this.rms = rms;
        this.gate = gate;
        this.baseline = baseline;
        this.lastAttemptEpochMs = lastAttemptEpochMs;
        this.lastResult = lastResult;
        this.spectrum = spectrum;
    }

    public ListenHud() {
        // The starting state is label "Ready", rms 0, gate 0.03, baseline 0, no attempt time and
        // an empty spectrum.
        this("Ready", 0.0d, 0.03d, 0.0d, null, "No attempt yet", CollectionsKt.emptyList());
    }

    /**
     * Each set bit in flags keeps the existing field and ignores the matching argument: 1 keeps
     * stageLabel, 2 rms, 4 gate, 8 baseline, 16 lastAttemptEpochMs and 32 lastResult. For example,
     * flags 33 (1|32) keeps the label and result and takes the new rms, gate, baseline and
     * timestamp.
     */
    public static ListenHud copy(ListenHud listenHud, String stageLabel, double newRms, double newGate, double newBaseline, Long newLastAttemptEpochMs, String lastResult, int flags) {
        String stageLabel2 = (flags & 1) != 0 ? listenHud.stageLabel : stageLabel;
        double rms = (flags & 2) != 0 ? listenHud.rms : newRms;
        double gate = (flags & 4) != 0 ? listenHud.gate : newGate;
        double baseline = (flags & 8) != 0 ? listenHud.baseline : newBaseline;
        Long lastAttemptEpochMs = (flags & 16) != 0 ? listenHud.lastAttemptEpochMs : newLastAttemptEpochMs;
        String lastResult2 = (flags & 32) != 0 ? listenHud.lastResult : lastResult;
        // There is no spectrum parameter, so every copy carries the old list over.
        List spectrum = listenHud.spectrum;
        // The checks run after the choice, so a null argument fails only when its bit is clear and
        // it is actually used.
        Intrinsics.checkNotNullParameter(stageLabel2, "stageLabel");
        Intrinsics.checkNotNullParameter(lastResult2, "lastResult");
        Intrinsics.checkNotNullParameter(spectrum, "spectrum");
        return new ListenHud(stageLabel2, rms, gate, baseline, lastAttemptEpochMs, lastResult2, spectrum);
    }

    public final String getStageLabel() {
        return this.stageLabel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListenHud)) {
            return false;
        }
        ListenHud listenHud = (ListenHud) other;
        // Doubles are compared with Double.compare, and the nullable timestamp and the list go
        // through null-aware areEqual.
        if (!Intrinsics.areEqual(this.stageLabel, listenHud.stageLabel) || Double.compare(this.rms, listenHud.rms) != 0 || Double.compare(this.gate, listenHud.gate) != 0 || Double.compare(this.baseline, listenHud.baseline) != 0 || !Intrinsics.areEqual(this.lastAttemptEpochMs, listenHud.lastAttemptEpochMs) || !Intrinsics.areEqual(this.lastResult, listenHud.lastResult) || !Intrinsics.areEqual(this.spectrum, listenHud.spectrum)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int partial = (Double.hashCode(this.baseline) + ((Double.hashCode(this.gate) + ((Double.hashCode(this.rms) + (this.stageLabel.hashCode() * 31)) * 31)) * 31)) * 31;
        // A null timestamp contributes 0 to the hash.
        Long l = this.lastAttemptEpochMs;
        return this.spectrum.hashCode() + HashBuilder.hashString((partial + (l == null ? 0 : l.hashCode())) * 31, 31, this.lastResult);
    }

    @Override
    public final String toString() {
        return "ListenHud(stageLabel=" + this.stageLabel + ", rms=" + this.rms + ", gate=" + this.gate + ", baseline=" + this.baseline + ", lastAttemptEpochMs=" + this.lastAttemptEpochMs + ", lastResult=" + this.lastResult + ", spectrum=" + this.spectrum + ")";
    }
}
