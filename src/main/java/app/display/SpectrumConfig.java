package app.display;

/** Peak-hold settings and per-band held values. */
public final class SpectrumConfig {

    /**
     * levels and times are also sized 28; keep them equal to bandCount.
     */
    public final int bandCount = 28;

    public final long holdMillis = 600;

    public final float decayFactor = 0.55f;

    /** Held level per band. */
    public final float[] levels = new float[28];

    /** Time value per band. */
    public final long[] times  = new long[28];

}
