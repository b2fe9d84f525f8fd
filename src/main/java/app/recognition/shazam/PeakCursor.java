package app.recognition.shazam;

import java.util.ArrayList;

/**
 * Holds the per-band peak lists with a position. hasNext is true while index is below the number
 * of lists. SamplePreparer reads index as the clip sample count.
 */
public final class PeakCursor {
    public int index;
    public final ArrayList peaks;

    public PeakCursor(int index, ArrayList peaks) {
        this.index = index;
        this.peaks = peaks;
    }

    public PeakCursor(ArrayList peaks) {
        this.peaks = peaks;
    }

    public final boolean hasNext() {
        return this.index < this.peaks.size();
    }
}
