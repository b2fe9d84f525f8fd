// Stand-in for the tablet's microphone: Robolectric's AudioRecord reads from a WAV file here, at the
// pace of real time, and reads the faint hiss of a quiet room (a real microphone never reads exact
// zeros) when no file is playing or the file has ended. A file plays on from when it is put on,
// read or not; a microphone has no past, so a read after a gap longer than a recording buffer
// starts at the present instead of serving what was "recorded" meanwhile.
package com.vinylnowplaying.standin;

import android.media.AudioRecord;
import org.robolectric.shadows.ShadowAudioRecord;

public final class Microphone implements ShadowAudioRecord.AudioRecordSource, ShadowAudioRecord.AudioRecordSourceProvider {
    /**
     * The rate is fixed at 16 kHz whatever sample rate or format the AudioRecord was built with.
     */
    private static final int RATE = 16_000;
    /** A recording buffer: half a second. */
    private static final long BUFFER = RATE / 2;

    private final long epoch = System.nanoTime();
    private short[] samples = new short[0];
    /** Where the file started playing, and the next sample to read, in samples since [epoch]. */
    private long playedFrom;
    private long cursor;
    private final java.util.Random hiss = new java.util.Random(1);

    /** Makes every AudioRecord of the app read from this microphone. */
    public static Microphone install() {
        Microphone microphone = new Microphone();
        ShadowAudioRecord.setSourceProvider(microphone);
        return microphone;
    }

    /** Samples "recorded" so far. */
    private long now() {
        return (System.nanoTime() - epoch) * RATE / 1_000_000_000L;
    }

    /** Starts playing a 16 kHz mono 16-bit WAV file from its beginning, now; null plays silence. */
    public synchronized void play(short[] wav) {
        samples = wav == null ? new short[0] : wav;
        playedFrom = now();
    }

    @Override
    public ShadowAudioRecord.AudioRecordSource get(AudioRecord audioRecord) {
        return this;
    }

    @Override
    public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
        long start;
        synchronized (this) {
            long now = now();
            if (now - cursor > BUFFER) {
                cursor = now;
            }
            start = cursor;
            cursor += sizeInShorts;
        }
        // Real time: a read returns once the samples it asks for have been "recorded".
        long wait = (start + sizeInShorts) * 1_000_000_000L / RATE - (System.nanoTime() - epoch);
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            for (int i = 0; i < sizeInShorts; i++) {
                long at = start + i - playedFrom;
                audioData[offsetInShorts + i] = at >= 0 && at < samples.length ? samples[(int) at] : (short) (hiss.nextGaussian() * 4);
            }
        }
        return sizeInShorts;
    }
}
