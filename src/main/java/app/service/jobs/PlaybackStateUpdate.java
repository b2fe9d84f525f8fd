/*
 * A function over SessionState that merges optional hud readings, a phase, a pause flag and a gain
 * into a new state. Hud fields change through ListenHud.copy, and session fields change through
 * SessionState.copy.
 */
package app.service.jobs;

import java.util.ArrayList;
import java.util.List;

import app.display.ListenHud;
import app.display.PlaybackState;
import app.display.SessionState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Applies a playback update to the session: every null argument keeps the current value. A new
 * gain is appended to the history, which keeps only its last 28 entries.
 */
public final class PlaybackStateUpdate implements Function1 {
    public final Double rms;
    public final Double gate;
    public final Double baseline;
    public final String lastResult;
    public final Long lastAttemptEpochMs;
    public final String toastMessage;
    public final PlaybackState phase;
    public final Boolean paused;
    public final Float gain;

    public PlaybackStateUpdate(Double rms, Double gate, Double baseline, String lastResult,
                               Long lastAttemptEpochMs, String toastMessage, PlaybackState phase,
                               Boolean paused, Float gain) {
        this.rms = rms; this.gate = gate; this.baseline = baseline; this.lastResult = lastResult;
        this.lastAttemptEpochMs = lastAttemptEpochMs; this.toastMessage = toastMessage;
        this.phase = phase; this.paused = paused; this.gain = gain;
    }

    @Override
    public final Object invoke(Object o) {
        SessionState s = (SessionState) o;
        ListenHud cur = s.hud;
        // toastMessage becomes the stage label and the status line.
        ListenHud hud = ListenHud.copy(cur,
                toastMessage == null ? cur.stageLabel : toastMessage,
                rms == null ? cur.rms : rms,
                gate == null ? cur.gate : gate,
                baseline == null ? cur.baseline : baseline,
                lastAttemptEpochMs == null ? cur.lastAttemptEpochMs : lastAttemptEpochMs,
                lastResult == null ? cur.lastResult : lastResult,
                64);
        // Each null argument keeps the matching session value; a null gain also keeps the current
        // level.
        PlaybackState nextPhase = phase == null ? s.phase : phase;
        boolean nextPaused = paused == null ? s.paused : paused;
        float nextGain = gain == null ? s.level : gain;
        List nextHistory = s.levels;
        // The level history changes only when a gain is given.
        if (gain != null) {
            // plus builds a new list, so the current history is left as it was.
            List appended = CollectionsKt.plus(nextHistory, gain);
            int size = appended.size();
            // For example, 27 entries plus the new gain makes 28, and all are kept. 28 entries
            // plus one makes 29, so indices 1 to 28 are copied and the oldest entry is dropped.
            if (28 >= size) {
                nextHistory = CollectionsKt.toList(appended);
            } else {
                ArrayList lastEntries = new ArrayList<>(28);
                for (int i = size - 28; i < size; i++) {
                    lastEntries.add(appended.get(i));
                }
                nextHistory = lastEntries;
            }
        }
        return SessionState.copy(s, nextPhase, null, nextGain, nextHistory, false, false,
                toastMessage == null ? s.statusLine : toastMessage, hud, nextPaused, null, false, false, 3634);
    }
}
