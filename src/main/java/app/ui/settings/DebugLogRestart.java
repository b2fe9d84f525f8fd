/*
 * Holds everything needed to call showDebugLog again: two lists, a back action, two strings, a
 * modifier and the flags of the first call. Each replay rebuilds the call from these captures and
 * adds the composer it is given.
 */
package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.ui4.UiScreens;

import java.util.List;

import kotlin.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link UiScreens#showDebugLog}.
 */
public final class DebugLogRestart implements Function2 {
    /**
     * Only the list reference is stored, so changes made to the list after construction show up in
     * the next replay.
     */
    public final List lines;
    public final List wiimLines;
    public final Function0 onBack;
    public final String nowPlaying;
    public final String lastResult;
    public final Modifier modifier;
    /**
     * The flags word from the original call. It is never modified, so every replay starts from the
     * same value.
     */
    public final int changed;

    public DebugLogRestart(List lines, List wiimLines, Function0 onBack, String nowPlaying, String lastResult, Modifier modifier, int changed) {
        this.lines = lines;
        this.wiimLines = wiimLines;
        this.onBack = onBack;
        this.nowPlaying = nowPlaying;
        this.lastResult = lastResult;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be a non-null Integer. Its value is ignored, and the stored
        // flags are used instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit is always set before updateChangedFlags. For example, stored flags 6 become 7, and 1 stays
        // 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String lastResult = this.lastResult;
        Modifier modifier = this.modifier;
        // The six captures go in field order, followed by the composer and the updated flags,
        // matching showDebugLog's parameter order.
        UiScreens.showDebugLog(this.lines, this.wiimLines, this.onBack, this.nowPlaying, lastResult, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
