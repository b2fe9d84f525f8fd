package app.ui6;

import J.W_2;
import J.j0_2;

import java.util.ArrayList;
import java.util.List;

import app.display.SpectrumConfig;

/**
 * Meter state for 28 bands: raw, smoothed and peak levels plus the peak tracker. All lists start
 * at 0.05, the same value LevelAnimator substitutes for a band missing from levels.
 */
public final class MeterState {
    public final j0_2 levels;
    public final j0_2 smoothedLevels;
    public final j0_2 peakLevels;
    public final SpectrumConfig peaks;

    public MeterState() {
        // Every band starts at the same low resting level.
        List list = new ArrayList(28);
        int i = 0;
        while (i < 28) {
            list.add(Float.valueOf(0.05F));
            i++;
        }
        W_2 snapshotMutationPolicy = W_2.i;
        this.levels = J.d_2.J(list, snapshotMutationPolicy);
        list = new ArrayList(28);
        i = 0;
        while (i < 28) {
            list.add(Float.valueOf(0.05F));
            i++;
        }
        this.smoothedLevels = J.d_2.J(list, snapshotMutationPolicy);
        List arrayList = new ArrayList(28);
        i = 0;
        while (i < 28) {
            arrayList.add(Float.valueOf(0.05F));
            i++;
        }
        this.peakLevels = J.d_2.J(arrayList, snapshotMutationPolicy);
        this.peaks = new SpectrumConfig();
    }
}
