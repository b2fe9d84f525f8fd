/*
 * Immutable snapshot of session state: the playback phase, an optional active play, a current
 * level and a list of levels, several status flags, a status line, a HUD object and pause
 * bookkeeping. Updates go through copy, which uses a bitmask to choose, for each of the twelve
 * fields, between the existing value and the argument. It then builds a new instance through the
 * null-checking constructor. equals, hashCode and toString cover every field.
 */
package app.display;

import hashing.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SessionState {
    public final PlaybackState phase;
    /**
     * Nullable; equals matches two nulls and hashCode folds null in as 0.
     */
    public final ActivePlay play;
    public final float level;
    public final List levels;
    public final boolean checking;
    public final boolean serviceRunning;
    public final String statusLine;
    public final ListenHud hud;
    public final boolean paused;
    /**
     * Nullable; equals compares it with Intrinsics.areEqual, so two nulls match, and hashCode
     * counts null as 0.
     */
    public final Long pauseBeganAtMs;
    public final boolean awayFromVinyl;
    public final boolean userRevealedDisplay;

    public SessionState(
            PlaybackState phase,
            ActivePlay play,
            float level,
            List levels,
            boolean checking,
            boolean serviceRunning,
            String statusLine,
            ListenHud hud,
            boolean paused,
            Long pauseBeganAtMs,
            boolean awayFromVinyl,
            boolean userRevealedDisplay) {
        // phase, levels, statusLine and hud must be non-null; play and pauseBeganAtMs may be null.
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(levels, "levels");
        Intrinsics.checkNotNullParameter(statusLine, "statusLine");
        Intrinsics.checkNotNullParameter(hud, "hud");
        this.phase = phase;
        this.play = play;
        this.level = level;
        this.levels = levels;
        this.checking = checking;
        this.serviceRunning = serviceRunning;
        this.statusLine = statusLine;
        this.hud = hud;
        this.paused = paused;
        this.pauseBeganAtMs = pauseBeganAtMs;
        this.awayFromVinyl = awayFromVinyl;
        this.userRevealedDisplay = userRevealedDisplay;
    }

    // Each bit set in mask keeps the matching value of sessionState instead of the argument.
    public static SessionState copy(
            SessionState sessionState,
            PlaybackState phase,
            ActivePlay play,
            float level,
            List levels,
            boolean checking,
            boolean serviceRunning,
            String statusLine,
            ListenHud hud,
            boolean paused,
            Long pauseBeganAtMs,
            boolean awayFromVinyl,
            boolean userRevealedDisplay,
            int mask) {
        // Bits run from 1 (phase) to 2048 (userRevealedDisplay) in parameter order. Example: mask
        // 4093 (0xFFF without bit 2) keeps every field of sessionState except play, which takes
        // the argument. Mask 0 uses every argument.
        var phase2 = (mask & 1) != 0 ? sessionState.phase: phase;
        var play2 = (mask & 2) != 0 ? sessionState.play: play;
        var level2 = (mask & 4) != 0 ? sessionState.level: level;
        var levels2 = (mask & 8) != 0 ? sessionState.levels: levels;
        var checking2 = (mask & 16) != 0 ? sessionState.checking: checking;
        var serviceRunning2 = (mask & 32) != 0 ? sessionState.serviceRunning: serviceRunning;
        var statusLine2 = (mask & 64) != 0 ? sessionState.statusLine: statusLine;
        var hud2 = (mask & 128) != 0 ? sessionState.hud: hud;
        var paused2 = (mask & 256) != 0 ? sessionState.paused: paused;
        var pauseBeganAtMs2 = (mask & 512) != 0 ? sessionState.pauseBeganAtMs: pauseBeganAtMs;
        var awayFromVinyl2 = (mask & 1024) != 0 ? sessionState.awayFromVinyl: awayFromVinyl;
        var userRevealedDisplay2 = (mask & 2048) != 0 ? sessionState.userRevealedDisplay: userRevealedDisplay;
        // These checks run on the merged values. A null argument is therefore accepted wherever
        // its mask bit is set and the kept value is non-null.
        Intrinsics.checkNotNullParameter(phase2, "phase");
        Intrinsics.checkNotNullParameter(levels2, "levels");
        Intrinsics.checkNotNullParameter(statusLine2, "statusLine");
        Intrinsics.checkNotNullParameter(hud2, "hud");
        return new SessionState(phase2, play2, level2, levels2, checking2, serviceRunning2, statusLine2, hud2, paused2, pauseBeganAtMs2, awayFromVinyl2, userRevealedDisplay2);
    }

    public final boolean isPaused() {
        return paused;
    }

    /**
     * Compares phase with != and the other fields with ==, Float.compare or Intrinsics.areEqual,
     * stopping at the first mismatch.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SessionState)) {
            return false;
        }
        SessionState sessionState = (SessionState) object;
        PlaybackState phase2 = sessionState.phase;
        if (phase != phase2) {
            return false;
        }
        if (!Intrinsics.areEqual(play, sessionState.play)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
        if (Float.compare(level, sessionState.level) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(levels, sessionState.levels)) {
            return false;
        }
        if (checking != sessionState.checking) {
            return false;
        }
        if (serviceRunning != sessionState.serviceRunning) {
            return false;
        }
        if (!Intrinsics.areEqual(statusLine, sessionState.statusLine)) {
            return false;
        }
        if (!Intrinsics.areEqual(hud, sessionState.hud)) {
            return false;
        }
        if (paused != sessionState.paused) {
            return false;
        }
        if (!Intrinsics.areEqual(pauseBeganAtMs, sessionState.pauseBeganAtMs)) {
            return false;
        }
        if (awayFromVinyl != sessionState.awayFromVinyl) {
            return false;
        }
        return userRevealedDisplay == sessionState.userRevealedDisplay;
    }

    /**
     * Folds fields in the same order as equals with multiplier 31. It uses HashBuilder helpers for
     * level, the booleans and statusLine, adds 0 for a null play or pauseBeganAtMs, and ends with
     * Boolean.hashCode of userRevealedDisplay.
     */
    public final int hashCode() {
        int phaseHashCode = this.phase.hashCode() * 31;
        phaseHashCode += this.play == null ? 0 : this.play.hashCode();
        int mixFloat = HashBuilder.mixFloat(this.level, phaseHashCode * 31, 31);
        mixFloat = HashBuilder.mixBoolean((mixFloat + this.levels.hashCode()) * 31, 31, this.checking);
        mixFloat = HashBuilder.mixBoolean(mixFloat, 31, this.serviceRunning);
        mixFloat = HashBuilder.mixString(mixFloat, 31, this.statusLine);
        mixFloat = HashBuilder.mixBoolean((mixFloat + this.hud.hashCode()) * 31, 31, this.paused);
        phaseHashCode = (mixFloat + (this.pauseBeganAtMs == null ? 0 : this.pauseBeganAtMs.hashCode())) * 31;
        phaseHashCode = HashBuilder.mixBoolean(phaseHashCode, 31, this.awayFromVinyl);
        return Boolean.hashCode(userRevealedDisplay) + phaseHashCode;
    }

    public final String toString() {
        return "SessionState(phase=" + phase + ", play=" + play + ", level=" + level + ", levels=" + levels + ", checking=" + checking + ", serviceRunning=" + serviceRunning + ", statusLine=" + statusLine + ", hud=" + hud + ", paused=" + paused + ", pauseBeganAtMs=" + pauseBeganAtMs + ", awayFromVinyl=" + awayFromVinyl + ", userRevealedDisplay=" + userRevealedDisplay + ")";
    }
}
