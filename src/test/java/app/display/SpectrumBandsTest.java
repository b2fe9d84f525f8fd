/*
 * Feeds SpectrumBands a 16 kHz sine in 500-sample reads and checks its 28 bars. feed returns the
 * last non-null frame, so reads that produce no frame are skipped. The test shows a 1500 Hz tone
 * peaking in one band and the bars falling back toward zero in silence.
 */
package app.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpectrumBandsTest {
    /** Feeds seconds of a sine (0 Hz gives silence) in reads of 500 samples; returns the last bars. */
    private static float[] feed(SpectrumBands bands, double hz, double seconds) {
        float[] last = null;
        short[] read = new short[500];
        // 2 s at 16000 samples per second is 32000 samples, or 64 reads of 500.
        int total = (int) (seconds * 16000);
        for (int at = 0; at < total; at += read.length) {
            for (int i = 0; i < read.length; i++) {
                // Amplitude 8000 keeps the wave well inside the short range; the phase runs on the
                // absolute sample index, so the sine is continuous across reads.
                read[i] = (short) (8000 * Math.sin(2 * Math.PI * hz * (at + i) / 16000.0));
            }
            float[] bars = bands.process(read, read.length);
            if (bars != null) last = bars;
        }
        return last;
    }

    @Test
    public void aToneLightsItsBandAndTheBarsFallInSilence() {
        SpectrumBands bands = new SpectrumBands();
        // 2000 samples are not enough for a frame yet.
        assertNull("the first frame waits for a whole window", bands.process(new short[2000], 2000));
        float[] bars = feed(bands, 1500, 2);
        assertEquals(28, bars.length);
        int loudest = 0;
        for (int band = 1; band < bars.length; band++) {
            if (bars[band] > bars[loudest]) loudest = band;
        }
        // Band 19 runs from about 1410 to 1700 Hz.
        assertEquals(19, loudest);
        assertTrue(bars[19] > 0.8f);
        assertTrue(bars[5] < 0.2f);
        // Three seconds of zeros take the 1500 Hz band from above 0.8 to below 0.05.
        assertTrue(feed(bands, 0, 3)[19] < 0.05f);
    }
}
