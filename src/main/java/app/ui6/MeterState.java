/*
 * Holds the meter's Compose snapshot state for 28 bands, namely the raw levels, the smoothed
 * levels and the peak levels, together with a SpectrumConfig peak tracker. LevelAnimator reads
 * levels and writes smoothedLevels and peakLevels, and LevelCanvas draws from lists like these.
 */
package app.ui6;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;

import app.display.SpectrumConfig;

public final class MeterState {
    public final MutableState levels;
    public final MutableState smoothedLevels;
    public final MutableState peakLevels;
    public final SpectrumConfig peaks;

    public MeterState() {
        // Every band starts at the same low resting level.
        List list = new ArrayList(28);
        int i = 0;
        while (i < 28) {
            list.add(Float.valueOf(0.05F));
            i++;
        }
        // With structural equality, setting a list that is equal in content to the current one
        // counts as no change, so readers are not told to recompose.
        SnapshotMutationPolicy snapshotMutationPolicy = SnapshotStateKt.structuralEqualityPolicy();
        this.levels = SnapshotStateKt.mutableStateOf(list, snapshotMutationPolicy);
        list = new ArrayList(28);
        i = 0;
        while (i < 28) {
            list.add(Float.valueOf(0.05F));
            i++;
        }
        this.smoothedLevels = SnapshotStateKt.mutableStateOf(list, snapshotMutationPolicy);
        List arrayList = new ArrayList(28);
        i = 0;
        while (i < 28) {
            arrayList.add(Float.valueOf(0.05F));
            i++;
        }
        this.peakLevels = SnapshotStateKt.mutableStateOf(arrayList, snapshotMutationPolicy);
        // The tracker's band count may differ from 28; LevelAnimator only updates as many bands as
        // both sides have.
        this.peaks = new SpectrumConfig();
    }
}
