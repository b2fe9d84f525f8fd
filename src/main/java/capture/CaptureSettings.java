/*
 * Immutable holder of the microphone sample rate; the listening service builds one with 16000 and
 * reads sampleRate for all its timing.
 */
package capture;

/**
 * How the microphone is opened: the sample rate in Hz. The listening loop records 16-bit mono PCM
 * at this rate and sizes its reads from it.
 */
public final class CaptureSettings {
    public final int sampleRate;

    public CaptureSettings(int sampleRate) {
        this.sampleRate = sampleRate;
    }
}
