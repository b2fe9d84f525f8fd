package app.display;

import java.util.Arrays;

/**
 * Spectrum analyser state: a Hann-windowed 2048-sample frame advanced in 1024-sample hops, grouped
 * logarithmically from 40 Hz up to 8 kHz into 28 bands, each with its own slope-compensation gain.
 */
public final class SpectrumBands {

    /** Output bar count. */
    public final int bandCount = 28;

    /** FFT window size in samples. */
    public final int windowSize = 2048;

    /** Sample rate used for the bin-to-frequency mapping, in Hz. */
    public final int sampleRate = 16_000;

    /** PCM sample buffer. */
    public final short[] samples = new short[windowSize];

    /** Precomputed Hann window. */
    public final float[] hannWindow = new float[windowSize];

    public int frameCount;

    public int writeIndex;

    public final float[] inputBuffer = new float[windowSize];

    public final float[] magnitudes = new float[windowSize];

    /**
     * Half the window, 1024 bins. hopSize reads this length, so spectrum must stay declared above
     * it.
     */
    public final float[] spectrum = new float[windowSize / 2];


    public int readIndex;

    /** Samples per analysis hop. */
    public final int hopSize = spectrum.length;

    public final float decayFast;
    public final float decayMedium;
    public final float decaySlow;
    public final float decayLong;

    public final float releaseFast;
    public final float releaseMedium;
    public final float releaseSlow;
    public final float releaseLong;

    /**
     * Volatile so a value set on one thread is seen by readers on another.
     */
    public volatile float smoothing = 0.65f;

    /**
     * Creates the analyzer and prepares the Hann window, the logarithmic band-to-bin mapping,
     * the level floors and the per-band time coefficients.
     */
    public SpectrumBands() {
        double longAttackSeconds = 2.8;
        double mediumAttackSeconds = 0.32;
        final int fftBins = spectrum.length;
        // 1024 / 16000 = 0.064 s between frames.
        final float frameIntervalSeconds = (float) hopSize / sampleRate;
        // One-pole coefficients 1 - exp(-dt/tau): with dt 0.064, tau 0.04 gives about 0.80 and tau
        // 2.8 about 0.023.
        decayFast = (float) (1 - Math.exp(-frameIntervalSeconds / 0.04));
        decayMedium = (float) (1 - Math.exp(-frameIntervalSeconds / mediumAttackSeconds));
        decaySlow = (float) (1 - Math.exp(-frameIntervalSeconds / 0.75));
        decayLong = (float) (1 - Math.exp(-frameIntervalSeconds / longAttackSeconds));
        // Per-frame factors that halve a value over the given seconds; 0.5 s gives about 0.915 per
        // frame.
        releaseFast = (float) Math.pow(0.5, frameIntervalSeconds / 14.0);
        releaseMedium = (float) Math.pow(0.5, frameIntervalSeconds / 20.0);
        releaseSlow = (float) Math.pow(0.5, frameIntervalSeconds / 3.5);
        releaseLong = (float) Math.pow(0.5, frameIntervalSeconds / 0.5);
        bandHistory = new float[bandCount];

        // Level trackers start just above zero.
        Arrays.fill(bandLevel, 1e-9f);
        Arrays.fill(bandPeak, 1e-9f);

        // Symmetric window dividing by N-1, so it is zero at both ends.
        for (int i = 0; i < hannWindow.length; i++) {
            hannWindow[i] = (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * i / (windowSize - 1)));
        }

        final double minHz = 40;
        double maxHz = 8_000;
        // Keeps the top band at or below Nyquist; at 16 kHz it stays 8000.
        maxHz = Math.min(maxHz, sampleRate / 2.0);
        // 16000 / 2048 = 7.8125 Hz per bin.
        final double hzPerBin = (double) sampleRate / windowSize;
        // bandStart, bandEnd and bandGain are declared below but already allocated here, because
        // field initializers run before the constructor body.
        for (int band = 0; band < bandCount; band++) {
            final double fractionAtBandStart = (double) band / bandCount;
            final double hzAtBandStart = minHz * Math.pow(maxHz / minHz, fractionAtBandStart);
            final double fractionAtBandEnd = (band + 1.0) / bandCount;
            final double hzAtBandEnd = minHz * Math.pow(maxHz / minHz, fractionAtBandEnd);
            // Neighbouring bands share a boundary bin. Band 0 covers bins 5 to 6 (40 to about 48
            // Hz); no band starts below bin 5.
            bandStart[band] = Math.max(1, (int) (hzAtBandStart / hzPerBin));
            bandEnd[band] = Math.min(fftBins - 1, Math.max(bandStart[band], (int) (hzAtBandEnd / hzPerBin)));
            final float bandPosition = bandCount <= 1 ? 0 : band / (float) (bandCount - 1);
            final float shelfWeight = (float) Math.pow(1 - bandPosition, 1.35f);
            // Gain in dB is 4 times the shelf weight: band 0 gets +4 dB (about 1.58x), the last
            // band 0 dB (1.0).
            bandGain[band] = (float) Math.pow(10, 4.0f * shelfWeight / 20f);
        }
    }

    /** First FFT bin included in each logarithmic band. */
    public final int[] bandStart = new int[bandCount];

    /** Final FFT bin (inclusive) included in each logarithmic band. */
    public final int[] bandEnd = new int[bandCount];

    /** Per-band slope compensation gain, highest for the lowest band. */
    public final float[] bandGain = new float[bandCount];

    public final float[] bandLevel = new float[bandCount],

    bandPeak = new float[bandCount],

    bandSmoothed = new float[bandCount],

    bandFalling = new float[bandCount],

    bandRising = new float[bandCount];

    public float[] bandHistory;

    /** The widest span the bars show between a band's floor and the loudest band: 60 dB. */
    private static final double MIN_RANGE = 1000.0;

    /**
     * Feeds count samples of pcm. Each time a hop of new samples has arrived (the first frame
     * waits for a whole window), the newest windowSize samples are analysed. Returns the bars of
     * the last frame analysed in this call, one 0..1 value per band, or null when no frame
     * completed; the same array is kept in bandHistory.
     */
    public float[] process(short[] pcm, int count) {
        float[] bars = null;
        int n = Math.min(count, pcm.length);
        for (int i = 0; i < n; i++) {
            samples[writeIndex] = pcm[i];
            writeIndex = (writeIndex + 1) % windowSize;
            // readIndex counts the samples that arrived since the last frame.
            readIndex++;
            if (readIndex >= (frameCount == 0 ? windowSize : hopSize)) {
                readIndex = 0;
                bars = analyse();
            }
        }
        return bars;
    }

    /**
     * One frame: Hann window, FFT, the mean amplitude of each band's bins times its gain, then
     * each band placed between its own floor (room tone, surface noise) and the ceiling set by the
     * loudest band, bent by smoothing (the visualizer contrast, 0..1) and eased.
     */
    private float[] analyse() {
        // The oldest sample sits at writeIndex, so the frame runs from there around the ring.
        for (int i = 0; i < windowSize; i++) {
            inputBuffer[i] = samples[(writeIndex + i) % windowSize] / 32768f * hannWindow[i];
            magnitudes[i] = 0f;
        }
        fft(inputBuffer, magnitudes);
        // Amplitude per bin: a full-scale sine reads about 1, since the Hann window halves the sum.
        final float scale = 4f / windowSize;
        for (int bin = 0; bin < spectrum.length; bin++) {
            float re = inputBuffer[bin];
            float im = magnitudes[bin];
            spectrum[bin] = (float) Math.sqrt(re * re + im * im) * scale;
        }
        final boolean first = frameCount == 0;
        float ceiling = 1e-4f;
        final float[] amplitude = new float[bandCount];
        for (int band = 0; band < bandCount; band++) {
            double sum = 0;
            for (int bin = bandStart[band]; bin <= bandEnd[band]; bin++) {
                sum += spectrum[bin];
            }
            float amp = Math.max(1e-9f, (float) (sum / (bandEnd[band] - bandStart[band] + 1)) * bandGain[band]);
            amplitude[band] = amp;
            if (first) {
                bandLevel[band] = amp;
                bandPeak[band] = amp;
            }
            // The band's peak rises within about a third of a second and halves over 14 s.
            bandPeak[band] = amp > bandPeak[band]
                    ? bandPeak[band] + (amp - bandPeak[band]) * decayMedium
                    : Math.max(amp, bandPeak[band] * releaseFast);
            // The floor follows quieter input down within a second and creeps up, doubling over
            // 20 s, so music held for a while does not become the floor.
            bandLevel[band] = amp < bandLevel[band]
                    ? bandLevel[band] + (amp - bandLevel[band]) * decaySlow
                    : Math.min(amp, bandLevel[band] / releaseMedium);
            ceiling = Math.max(ceiling, bandPeak[band]);
        }
        // Higher contrast bends the curve, so a bar fills only near the loudest band's peak.
        final double curve = 0.6 + 1.8 * smoothing;
        final float[] bars = new float[bandCount];
        for (int band = 0; band < bandCount; band++) {
            double floor = Math.max(bandLevel[band], ceiling / MIN_RANGE);
            double span = Math.log(ceiling / floor);
            double position = span <= 0 ? 0 : Math.log(amplitude[band] / floor) / span;
            float target = (float) Math.pow(Math.min(1.0, Math.max(0.0, position)), curve);
            // Bars rise within a couple of frames and fall by half over half a second.
            float shown = bandSmoothed[band];
            shown = target > shown ? shown + (target - shown) * decayFast : Math.max(target, shown * releaseLong);
            bandSmoothed[band] = shown;
            bars[band] = shown;
        }
        frameCount++;
        bandHistory = bars;
        return bars;
    }

    /** In-place radix-2 FFT of re/im, whose length is a power of two. */
    private static void fft(float[] re, float[] im) {
        final int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                float t = re[i];
                re[i] = re[j];
                re[j] = t;
                t = im[i];
                im[i] = im[j];
                im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            final double angle = -2 * Math.PI / len;
            final float stepRe = (float) Math.cos(angle);
            final float stepIm = (float) Math.sin(angle);
            for (int start = 0; start < n; start += len) {
                float wRe = 1f;
                float wIm = 0f;
                for (int k = 0; k < len / 2; k++) {
                    int a = start + k;
                    int b = a + len / 2;
                    float xRe = re[b] * wRe - im[b] * wIm;
                    float xIm = re[b] * wIm + im[b] * wRe;
                    re[b] = re[a] - xRe;
                    im[b] = im[a] - xIm;
                    re[a] += xRe;
                    im[a] += xIm;
                    float nextRe = wRe * stepRe - wIm * stepIm;
                    wIm = wRe * stepIm + wIm * stepRe;
                    wRe = nextRe;
                }
            }
        }
    }
}
