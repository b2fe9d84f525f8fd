/*
 * Draws the main screen in Compose. show collects the view model's status, settings, shelf covers,
 * record of the day and lyrics, picks a stage through stageOf, and lays out a full-size Box
 * holding that stage and a bottom-right Column of notice, microphone line and button. startLayout
 * opens each layout node, and every such call needs a matching composer.endNode, which show gives
 * in reverse order. A spectrum flow is remembered across recompositions and refreshed from each
 * status.
 */
package app.screens;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import a3.I_2;

import app.cache.UserSettings;
import app.display.ActivePlay;
import app.display.Lyrics;
import app.display.SessionState;
import app.display.ShelfRecord;
import app.screen.FlipScreen;
import app.screen.HomeScreen;
import app.screen.IdleScreen;
import app.screen.PlayingScreen;
import app.screen.StatusScreen;
import app.selronix.CountdownMessage;
import app.selronix.IdleMessage;
import app.selronix.ListeningMessage;
import app.selronix.ListeningStatus;
import app.selronix.MainViewModel;
import app.selronix.AwayMessage;
import app.selronix.FlipMessage;
import app.selronix.StageState;
import app.ui5.Buttons;
import app.ui5.ScreensKt;

import ixmerio.ThemeDefaults;

/**
 * The main screen: the stage for the listening status fills it (the covers, clock and record of
 * the day while stopped, the listening meter, the record playing, "Flip me"), and at its bottom
 * right stand the notice of the moment and the button that starts or stops listening.
 */
public final class MainScreen {
    /**
     * Holds only static functions and is never instantiated.
     */
    private MainScreen() {
    }

    /**
     * Shows the screen for the view model's flows. microphoneAllowed says whether the app may
     * record; without it a line says that listening asks for the microphone. onStart and onStop
     * run from the button.
     */
    public static final void show(final MainViewModel viewModel, final boolean microphoneAllowed, final Function0 onStart, final Function0 onStop, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        composer = composer.startRestartGroup(-1206316528);
        int dirty = changed;
        // Each parameter owns two bits of changed; when the caller left both clear, the composer
        // is asked and the upper bit is set if the value changed, the lower if not. viewModel uses
        // 6, microphoneAllowed 48, onStart 384 and onStop 3072.
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(viewModel) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(microphoneAllowed) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onStart) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onStop) ? 2048 : 1024;
        }
        // 1171 is 1 + 2 + 16 + 128 + 1024, and 1170 is the same without 1, so the body is skipped
        // only when all four parameters are reported unchanged, the lowest bit is clear and the
        // composer allows skipping.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each collectAsState reads its flow's current value and makes this function recompose
            // when that value changes.
            ListeningStatus status = (ListeningStatus) SnapshotStateKt.collectAsState(viewModel.getListeningStatus(), null, composer, 8, 1).getValue();
            UserSettings settings = (UserSettings) SnapshotStateKt.collectAsState(viewModel.getSettings(), null, composer, 8, 1).getValue();
            List covers = (List) SnapshotStateKt.collectAsState(viewModel.getShelfCovers(), null, composer, 8, 1).getValue();
            ShelfRecord recordOfTheDay = (ShelfRecord) SnapshotStateKt.collectAsState(viewModel.getRecordOfTheDay(), null, composer, 8, 1).getValue();
            Lyrics lyrics = (Lyrics) SnapshotStateKt.collectAsState(viewModel.getContainer().playbackState.lyrics, null, composer, 8, 1).getValue();
            // The meter reads the spectrum bands of the listening readout from a flow of its own,
            // kept for the life of the screen and given each new reading.
            composer.startReplaceableGroup(-1206309113);
            // Two slots are remembered in this order, the flow and then the object built from it,
            // and both are created only on first composition.
            Object spectrumSlot = composer.rememberedValue();
            if (spectrumSlot == Composer.Companion.getEmpty()) {
                spectrumSlot = StateFlowKt.MutableStateFlow(status.hud.spectrum);
                composer.updateRememberedValue(spectrumSlot);
            }
            MutableStateFlow spectrumFlow = (MutableStateFlow) spectrumSlot;
            Object meterSlot = composer.rememberedValue();
            if (meterSlot == Composer.Companion.getEmpty()) {
                meterSlot = new I_2(spectrumFlow);
                composer.updateRememberedValue(meterSlot);
            }
            I_2 spectrum = (I_2) meterSlot;
            composer.endReplaceableGroup();
            // Set on every recomposition; a StateFlow ignores a value equal to its current one, so
            // an unchanged spectrum emits nothing.
            spectrumFlow.setValue(status.hud.spectrum);

            Modifier.Companion companion = Modifier.Companion;
            // Outer Box filling the screen and aligning its children to the bottom end; the second
            // endNode closes it.
            startLayout(composer, SizeKt.fillMaxSize(companion, 1.0f), BoxKt.maybeCachedBoxMeasurePolicy(Alignment.BottomEnd, false));
            Modifier stage = SizeKt.fillMaxSize(companion, 1.0f);
            // Only the idle stage takes taps; other stages get the plain full-size modifier.
            if (status instanceof IdleScreen) {
                // A tap on the black stage reveals the display: the clock comes back.
                stage = ClickableKt.clickable(stage, true, null, null, () -> {
                    viewModel.getContainer().playbackState.update(s -> SessionState.copy((SessionState) s, null, null, 0.0f, null, false, false, null, null, false, null, false, true, 2047));
                    return Unit.INSTANCE;
                }, 14);
            }
            // The stage is emitted first, so the column emitted after it is drawn on top of it.
            ScreensKt.showStageSpectrum(stageOf(status), spectrum, settings.visualizerStyle, covers, recordOfTheDay, lyrics, stage, composer, 0);
            // Column padded 32 horizontally and 24 vertically, stacking its children from the
            // bottom and aligning them to the end.
            startLayout(composer, PaddingKt.padding(companion, 32, 24), ColumnKt.columnMeasurePolicy(Arrangement.Bottom, Alignment.End, composer, 54));
            composer.startReplaceableGroup(-1206296750);
            // The notice, when present, sits above the microphone line and the button.
            if (status.notice != null) {
                TextKt.Text(status.notice, PaddingKt.padding(companion, 0.0f, 0.0f, 0.0f, 8, 7), ThemeDefaults.paper, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
            }
            // Any status other than HomeScreen or IdleScreen counts as listening, so StatusScreen,
            // PlayingScreen and FlipScreen all show Stop.
            boolean listening = !(status instanceof HomeScreen) && !(status instanceof IdleScreen);
            // The black stage shows nothing else, so that the tablet does not glow.
            boolean black = status instanceof IdleScreen;
            // Of the screen types here, only HomeScreen can show this line, and only while the
            // microphone is not allowed.
            if (!listening && !microphoneAllowed && !black) {
                TextKt.Text("Listening asks for the microphone.", PaddingKt.padding(companion, 0.0f, 0.0f, 0.0f, 8, 7), ThemeDefaults.paperDim, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131064);
            }
            composer.endReplaceableGroup();
            // Each button keeps a group of its own, so switching between them replaces it.
            if (listening) {
                composer.startReplaceableGroup(-1206290322);
                // ((dirty >> 6) & 112) moves onStop's pair from 1024 and 2048 to 16 and 32, the
                // slot of the button's second parameter; 6 marks the constant label as static.
                Buttons.tintedButton("Stop", onStop, companion, true, 0L, composer, ((dirty >> 6) & 112) | 6, 24);
                composer.endReplaceableGroup();
            } else if (!black) {
                composer.startReplaceableGroup(-1206287986);
                // Here a shift of 3 moves onStart's pair from 128 and 256 to 16 and 32.
                Buttons.tintedButton("Start listening", onStart, companion, true, 0L, composer, ((dirty >> 3) & 112) | 6, 24);
                composer.endReplaceableGroup();
            }
            // Closes the Column, then the Box, each opened by startLayout.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // When a scope is returned, it re-runs show with the same arguments and with the lowest
        // bit of changed set.
        if (scope != null) {
            scope.updateScope((next, ignored) -> {
                show(viewModel, microphoneAllowed, onStart, onStop, (Composer) next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The stage for a listening status: the dark idle stage while away from the record player, the
     * covers and clock while stopped, the meter while listening, the record while it plays (its
     * time frozen while paused) and the flip card when the side ran out.
     */
    public static final StageState stageOf(ListeningStatus status) {
        if (status instanceof IdleScreen) {
            return AwayMessage.INSTANCE;
        }
        if (status instanceof StatusScreen) {
            StatusScreen listening = (StatusScreen) status;
            // The notice, when present, replaces the title on the meter stage.
            return new ListeningMessage(listening.notice != null ? listening.notice : listening.title);
        }
        if (status instanceof PlayingScreen) {
            PlayingScreen playing = (PlayingScreen) status;
            // The countdown is frozen only while paused, and pausedAt may still be null then.
            Long frozenAt = playing.paused ? playing.pausedAt : null;
            String statusLine = playing.notice != null ? playing.notice : playing.hud.stageLabel;
            return new CountdownMessage(playing.play, playing.now, frozenAt, statusLine, playing.hud, playing.remaining);
        }
        if (status instanceof FlipScreen) {
            FlipScreen flip = (FlipScreen) status;
            // Only the prompt is passed on; the first argument is null, and artist, album and side
            // are not used here.
            return new FlipMessage(null, flip.prompt);
        }
        // HomeScreen, and any other status not matched above, falls through to IdleMessage.
        return IdleMessage.INSTANCE;
    }

    /** Opens a layout node (Box, Column or Row, by its measure policy) for the children that follow. */
    public static void startLayout(Composer composer, Modifier modifier, MeasurePolicy policy) {
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        composer.startNode();
        // A new node is created on first composition, and later passes reuse the existing one.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        // The key hash is written on insert, or when the remembered value differs from it.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
            Updater.reconcileHash(keyHash, composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        // The caller must close this node with composer.endNode after emitting its children.
        Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
    }
}
