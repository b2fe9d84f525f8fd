// Stand-in for the tablet's microphone: Robolectric's AudioRecord reads from a WAV file here, at the
// pace of real time, and reads the faint hiss of a quiet room (a real microphone never reads exact
// zeros) when no file is playing or the file has ended.
package com.vinylnowplaying.standin;

import android.media.AudioRecord;
import org.robolectric.shadows.ShadowAudioRecord;

public final class Microphone implements ShadowAudioRecord.AudioRecordSource, ShadowAudioRecord.AudioRecordSourceProvider {
    private short[] samples = new short[0];
    private int position;
    private long startedAt = System.nanoTime();
    private long served;
    private final java.util.Random hiss = new java.util.Random(1);

    /** Makes every AudioRecord of the app read from this microphone. */
    public static Microphone install() {
        Microphone microphone = new Microphone();
        ShadowAudioRecord.setSourceProvider(microphone);
        return microphone;
    }

    /** Starts playing a 16 kHz mono 16-bit WAV file from its beginning; null plays silence. */
    public synchronized void play(short[] wav) {
        samples = wav == null ? new short[0] : wav;
        position = 0;
    }

    @Override
    public ShadowAudioRecord.AudioRecordSource get(AudioRecord audioRecord) {
        return this;
    }

    @Override
    public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
        // Real time: a read returns once the samples it asks for have been "recorded".
        long due = startedAt + (served + sizeInShorts) * 1_000_000_000L / 16_000L;
        long wait = due - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        synchronized (this) {
            for (int i = 0; i < sizeInShorts; i++) {
                audioData[offsetInShorts + i] = position < samples.length ? samples[position++] : (short) (hiss.nextGaussian() * 4);
            }
        }
        served += sizeInShorts;
        return sizeInShorts;
    }
}
