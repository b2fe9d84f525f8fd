/*
 * compute fills the spectrogram one FFT pass at a time through magnitudes and fft, which share the
 * re and im scratch arrays. It then scans each band's bins for local maxima across the whole
 * spectrogram. Each peak gets its pass, a log-scaled magnitude from encodeMagnitude, and a bin
 * refined to 1/64 by correctedBin. The spectrogram only grows, to the largest pass count seen, and
 * @Synchronized keeps two threads from overwriting the shared arrays.
 */
package app.recognition.shazam

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The fingerprinter: turns 16 kHz mono 16-bit PCM into the per-band spectral peaks that
 * SamplePreparer encodes into the signature. A Hann-windowed 1024-point FFT runs every 128 samples
 * (one FFT pass); in each of four bands (250–520, 520–1450, 1450–3500 and 3500–5500 Hz) a peak is
 * a bin that is loud enough and the largest within ±4 passes and ±3 bins around it. It keeps the
 * window, the FFT tables and the spectrogram between calls, so one instance serves one client.
 */
class Fingerprinter {
    /**
     * This is the periodic Hann form, which is 0 at index 0 and 1.0 at index 512 because it
     * divides by FFT_SIZE.
     */
    private val window = DoubleArray(FFT_SIZE) { 0.5 - 0.5 * cos(2.0 * PI * it / FFT_SIZE) }
    private val cosTable = DoubleArray(FFT_SIZE / 2) { cos(2.0 * PI * it / FFT_SIZE) }
    private val sinTable = DoubleArray(FFT_SIZE / 2) { sin(2.0 * PI * it / FFT_SIZE) }
    private val re = DoubleArray(FFT_SIZE)
    private val im = DoubleArray(FFT_SIZE)
    private var spectrogram: Array<FloatArray> = emptyArray()

    /**
     * The peaks of samples[0 until count], one list per band in pass order. The cursor's index is
     * count, the number of samples the peaks cover.
     */
    @Synchronized
    fun compute(samples: ShortArray, count: Int): PeakCursor {
        require(count in 0..samples.size) { "count $count outside 0..${samples.size}" }
        // A pass needs a full FFT_SIZE window. For example, count 16000 gives (16000 − 1024) / 128
        // + 1 = 118 passes, and fewer than 1024 samples give no passes and four empty bands.
        val passes = if (count < FFT_SIZE) 0 else (count - FFT_SIZE) / HOP + 1
        // Rows past passes may still hold values from an earlier, longer call, but every loop
        // below stops at passes.
        if (spectrogram.size < passes) {
            spectrogram = Array(passes) { FloatArray(BINS) }
        }
        for (pass in 0 until passes) {
            magnitudes(samples, pass * HOP, spectrogram[pass])
        }
        val bands = ArrayList<ArrayList<FrequencyPeak>>()
        for ((low, high) in BAND_BINS) {
            val band = ArrayList<FrequencyPeak>()
            for (pass in 0 until passes) {
                val spectrum = spectrogram[pass]
                for (bin in low..high) {
                    val magnitude = spectrum[bin]
                    // Peaks are added pass by pass and then bin by bin, so each band's list is in
                    // time order.
                    if (magnitude >= FLOOR && isLocalMaximum(pass, bin, passes)) {
                        band.add(FrequencyPeak(pass, encodeMagnitude(magnitude), correctedBin(spectrum, bin)))
                    }
                }
            }
            bands.add(band)
        }
        return PeakCursor(count, bands)
    }

    /** Hann-windowed FFT magnitudes of the FFT_SIZE samples from start, samples scaled to ±1. */
    private fun magnitudes(samples: ShortArray, start: Int, out: FloatArray) {
        for (i in 0 until FFT_SIZE) {
            // Dividing by 32768 maps Short.MIN_VALUE to −1.0. The way passes is derived keeps
            // start + FFT_SIZE at or below count.
            re[i] = samples[start + i] / 32768.0 * window[i]
            im[i] = 0.0
        }
        fft()
        // For real input the upper half of the spectrum mirrors the lower half, so only these BINS
        // magnitudes are kept.
        for (bin in 0 until BINS) {
            out[bin] = sqrt(re[bin] * re[bin] + im[bin] * im[bin]).toFloat()
        }
    }

    /** In-place iterative radix-2 FFT of re/im. */
    private fun fft() {
        // This loop swaps re and im into bit-reversed index order, carrying j as a reversed
        // counter. Each pair is swapped once because of the i < j check.
        var j = 0
        for (i in 1 until FFT_SIZE) {
            var bit = FFT_SIZE shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j or bit
            if (i < j) {
                var t = re[i]; re[i] = re[j]; re[j] = t
                t = im[i]; im[i] = im[j]; im[j] = t
            }
        }
        // Butterflies grow from size 2 to 1024, and step spreads the 512-entry tables over each
        // size. For example, size 8 uses table entries 0, 128, 256 and 384. The negated sine gives
        // the forward transform.
        var size = 2
        while (size <= FFT_SIZE) {
            val half = size / 2
            val step = FFT_SIZE / size
            for (start in 0 until FFT_SIZE step size) {
                for (k in 0 until half) {
                    val wr = cosTable[k * step]
                    val wi = -sinTable[k * step]
                    val a = start + k
                    val b = a + half
                    val tr = re[b] * wr - im[b] * wi
                    val ti = re[b] * wi + im[b] * wr
                    re[b] = re[a] - tr
                    im[b] = im[a] - ti
                    re[a] += tr
                    im[a] += ti
                }
            }
            size *= 2
        }
    }

    /**
     * True when the bin is the largest within ±PASS_RADIUS passes and ±BIN_RADIUS bins. Of equal
     * values the earliest (then lowest) wins, so a flat top gives one peak.
     */
    private fun isLocalMaximum(pass: Int, bin: Int, passes: Int): Boolean {
        val value = spectrogram[pass][bin]
        // The window is clipped at the first and last pass, so peaks near the ends are compared
        // with fewer neighbours.
        for (p in maxOf(0, pass - PASS_RADIUS)..minOf(passes - 1, pass + PASS_RADIUS)) {
            val spectrum = spectrogram[p]
            // Neighbour bins are clamped to 1..BINS − 2, so bin 0 and bin 512 never take part in a
            // comparison.
            for (b in maxOf(1, bin - BIN_RADIUS)..minOf(BINS - 2, bin + BIN_RADIUS)) {
                if (p == pass && b == bin) continue
                val other = spectrum[b]
                if (other > value || other == value && (p < pass || p == pass && b < bin)) return false
            }
        }
        return true
    }

    companion object {
        const val SAMPLE_RATE = 16000
        const val FFT_SIZE = 1024
        const val HOP = 128
        /**
         * BINS is 513, covering 0 Hz to 8000 Hz in steps of 16000 / 1024 = 15.625 Hz.
         */
        const val BINS = FFT_SIZE / 2 + 1
        private const val PASS_RADIUS = 4
        private const val BIN_RADIUS = 3

        /** Below this magnitude (a sine of about 1/256 of full scale) nothing is a peak. */
        private const val FLOOR = 1.0f

        /** Bin ranges of the four bands, each [low, high] inclusive. */
        private val BAND_BINS = listOf(250 to 520, 520 to 1450, 1450 to 3500, 3500 to 5500).map { (from, to) ->
            val hzPerBin = SAMPLE_RATE.toDouble() / FFT_SIZE
            // For example, 250–520 Hz becomes bins ceil(16) = 16 to ceil(33.28) − 1 = 33. The next
            // band starts at 34, so adjacent bands never share a bin.
            Pair(kotlin.math.ceil(from / hzPerBin).toInt(), kotlin.math.ceil(to / hzPerBin).toInt() - 1)
        }

        /** The signature's 16-bit magnitude: the natural log scaled by 1477.3, plus 6144. */
        fun encodeMagnitude(magnitude: Float): Int =
            (ln(magnitude.toDouble()) * 1477.3 + 6144.0).roundToInt().coerceIn(0, 0xffff)

        /** The peak's bin in 1/64 bins, from a parabola through the log magnitudes of its neighbours. */
        private fun correctedBin(spectrum: FloatArray, bin: Int): Int {
            // Neighbours are floored at 1e-9 so a zero bin gives a large negative log instead of
            // −infinity. The peak is at least FLOOR, so its own log is finite.
            val before = ln(maxOf(spectrum[bin - 1], 1e-9f).toDouble())
            val peak = ln(spectrum[bin].toDouble())
            val after = ln(maxOf(spectrum[bin + 1], 1e-9f).toDouble())
            val curve = before - 2 * peak + after
            // Only a downward curve is fitted, and its vertex is clamped to half a bin. For
            // example, logs 1, 2 and 1.5 give curve −1.5 and shift ≈ 0.167, so bin 100 becomes
            // round(100.167 × 64) = 6411.
            val shift = if (curve < 0.0) (0.5 * (before - after) / curve).coerceIn(-0.5, 0.5) else 0.0
            return ((bin + shift) * 64).roundToInt()
        }
    }
}
