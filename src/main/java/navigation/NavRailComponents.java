/*
 * Draws the main screen as a Row holding a NavigationRail and a Box for the chosen tab, with the
 * rail's toggle, items and status header as separate composables. renderRailScreen owns the state:
 * a remembered Screen and expanded flag, and four NavTabSelector objects bound to them. These are
 * passed to the rail and to the Log and Settings screens. Every function here opens a restart
 * group, folds each parameter's change bits into dirty and skips when all report unchanged. On
 * leaving, it gives the restart scope an object built from its arguments and original flags.
 */
package navigation;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.cache.CollectionState;
import app.cache.UserSettings;
import app.display.MonthStats;
import app.display.StylusReading;
import app.screen.PlayingScreen;
import app.screens.MainScreen;
import app.selronix.BoolArgComposable;
import app.selronix.ComposableInvoker;
import app.selronix.ConditionalAction;
import app.selronix.CountdownMessage;
import app.selronix.ListeningMessage;
import app.selronix.ListeningStatus;
import app.selronix.MainViewModel;
import app.selronix.NavRailItem;
import app.selronix.NavTabSelector;
import app.selronix.NavigationRailContent;
import app.selronix.SetupState;
import app.selronix.FlipMessage;
import app.selronix.Screen;
import app.selronix.StageState;
import app.ui2.AppUtils;
import app.ui2.HistoryKt;
import app.ui4.UiScreens;

import functions.VoidCallback;
import motion.AnimationSpec;
import scopes.ContextScope;
import vector.ShelfItemHolder;

/**
 * The navigation rail and the screen it switches: its expand toggle, its header with what listening
 * is doing, one item per screen, and the rail screen that shows the chosen one.
 */
public abstract class NavRailComponents {
    /** Icons.Outlined.Album of material-icons, built by the rail on first use and kept here. */
    public static ShelfItemHolder albumIcon;

    /**
     * The toggle at the top of the rail: a record that expands the rail, or collapses it while
     * expanded. A tap runs onToggle, then turns the record (RotationAnimator through
     * ConditionalAction kind 1: a half turn when the tap collapses the rail, a wiggle when it
     * expands it). With showLabels the action is written under it.
     */
    public static final void renderRail(final boolean expanded, final boolean showLabels, final VoidCallback onToggle, Composer composer, final int i) {
        // A null onToggle throws here, before any group is opened.
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        composer = composer.startRestartGroup(-1398236112);
        int dirty = i;
        // Each parameter owns two bits: 2 or 4 for expanded, 16 or 32 for showLabels, 128 or 256
        // for onToggle, the larger meaning changed. They are computed only when the caller left
        // both bits clear.
        if ((i & 6) == 0) {
            dirty |= composer.changed(expanded) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(showLabels) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 256 : 128;
        }
        // Mask 147 covers those low bits and bit 0. With all three unchanged, dirty is 2|16|128 =
        // 146 and the call may skip. A changed expanded gives 4|16|128 = 148, which masks to 144
        // and recomposes. A set bit 0 also blocks the skip.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scope is cancelled when the rail leaves, which stops a running turn.
            composer.startReplaceableGroup(-1398231045);
            CoroutineScope compositionScope = EffectsKt.rememberCoroutineScope(composer);
            // The remembered slots are read in a fixed order, scope then rotation, so adding or
            // reordering a remember here makes the casts read the wrong object.
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == Composer.Companion.getEmpty()) {
                scopeSlot = new ContextScope(compositionScope.getCoroutineContext());
                composer.updateRememberedValue(scopeSlot);
            }
            ContextScope scope = (ContextScope) scopeSlot;
            Object rotationSlot = composer.rememberedValue();
            if (rotationSlot == Composer.Companion.getEmpty()) {
                // Starts at 0 and survives recomposition; the same object goes to the
                // ConditionalAction and to the icon's RailItemContent.
                rotationSlot = new AnimationSpec(0.0f);
                composer.updateRememberedValue(rotationSlot);
            }
            AnimationSpec rotation = (AnimationSpec) rotationSlot;
            composer.endReplaceableGroup();
            // Rebuilt when expanded or onToggle changes, so a tap runs the current branch.
            composer.startReplaceableGroup(-1398225911);
            // The non-short-circuit | makes both changed calls run on every pass, so each keeps
            // its compared value up to date.
            boolean actionChanged = composer.changed(expanded) | composer.changedInstance(onToggle);
            Object actionSlot = composer.rememberedValue();
            if (actionChanged || actionSlot == Composer.Companion.getEmpty()) {
                actionSlot = new RailToggleAction(onToggle, new ConditionalAction(scope, expanded, rotation));
                composer.updateRememberedValue(actionSlot);
            }
            RailToggleAction action = (RailToggleAction) actionSlot;
            composer.endReplaceableGroup();
            // The same label names the icon's content and, with showLabels, the text under it.
            String label = expanded ? "Collapse" : "Expand";
            IconButtonKt.IconButton(action, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1398219284, true, new RailItemContent(2, null, label, rotation), composer), composer, 196608, 30);
            // The replaceable group holds the optional Text, so its appearing or vanishing does
            // not disturb the groups around it.
            composer.startReplaceableGroup(-1398214102);
            if (showLabels) {
                TextKt.Text(label, PaddingKt.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 4, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
            }
            composer.endReplaceableGroup();
        }
        // Null when nothing in the group needs restarting. Otherwise BoolArgComposable receives
        // the original flags i, not dirty, so a rerun compares its arguments afresh.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new BoolArgComposable(expanded, showLabels, onToggle, i));
        }
    }

    /**
     * One rail item: the icon, the label under it, selected when its screen shows. A tap runs
     * onClick.
     */
    public static final void renderRailItem(final boolean selected, final ShelfItemHolder icon, final String label, final VoidCallback onClick, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer = composer.startRestartGroup(1127433398);
        int dirty = i;
        if ((i & 6) == 0) {
            dirty |= composer.changed(selected) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(icon) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        // Four parameters, so the skip mask grows to 1171; all four unchanged gives 2|16|128|1024
        // = 1170.
        if ((i & 3072) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Icon and label are separate remembered lambdas with their own keys: kind 0 gets icon
            // and label, kind 1 only the label.
            Object iconContent = ComposableLambdaKt.rememberComposableLambda(-1846502214, true, new RailItemContent(0, icon, label, null), composer);
            // In the call below, dirty & 14 passes selected's bits through, and (dirty >> 6) & 112
            // moves onClick's bits to the second argument's place. A changed onClick, 2048,
            // becomes 32, while the icon's and label's bits fall outside the mask.
            Object labelContent = ComposableLambdaKt.rememberComposableLambda(-1846499751, true, new RailItemContent(1, null, label, null), composer);
            // selected and onClick keep their bits; the icon and label go in as composable lambdas.
            NavigationRailKt.NavigationRailItem(selected, onClick, iconContent, null, false, labelContent, false, null, null, composer, (dirty & 14) | 196608 | ((dirty >> 6) & 112), 472);
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new NavRailItem(selected, icon, label, onClick, i));
        }
    }

    /**
     * The rail's header: what listening is doing, on every screen. Nothing while stopped;
     * "Listening", "Playing" with the side, or "Flip me" otherwise.
     */
    public static final void renderStage(final StageState stage, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(stage, "stage");
        composer = composer.startRestartGroup(-283301542);
        // With one parameter the test folds into one expression: bits 1 and 2 come from
        // composer.changed(stage) only when the caller left them clear.
        int dirty = (i & 6) == 0 ? (composer.changed(stage) ? 4 : 2) | i : i;
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String line;
            // A CountdownMessage whose play side is "B" shows "Playing side B", and one with a
            // null side just "Playing". Any other StageState gives no line and no Text.
            if (stage instanceof ListeningMessage) {
                line = "Listening";
            } else if (stage instanceof CountdownMessage) {
                String side = ((CountdownMessage) stage).play.side;
                line = side == null ? "Playing" : "Playing side " + side;
            } else if (stage instanceof FlipMessage) {
                line = "Flip me";
            } else {
                line = null;
            }
            composer.startReplaceableGroup(-283296155);
            if (line != null) {
                TextKt.Text(line, PaddingKt.padding(Modifier.Companion, 0.0f, 8, 0.0f, 0.0f, 13), 0L, AppUtils.packIntToLong(12), null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, null, composer, 3120, 3072, 122864);
            }
            composer.endReplaceableGroup();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // ComposableInvoker is built with the original flags i, like the other restart objects
            // here.
            scopeUpdateScope.updateScope(new ComposableInvoker(i, 0, stage));
        }
    }

    /**
     * The app's screen: the navigation rail, then the screen its tab shows. Now is the main
     * screen (listening with onStart and onStop), History the sessions and monthly summary, Settings
     * and Log their screens. The rail's header tells what listening is doing; the rail starts
     * collapsed and its toggle expands it.
     */
    public static final void renderRailScreen(final MainViewModel viewModel, final boolean microphoneAllowed, final Function0 onStart, final Function0 onStop, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        composer = composer.startRestartGroup(-1650482187);
        int dirty = i;
        // Same four-parameter dirty layout as renderRailItem; viewModel, onStart and onStop are
        // compared by instance, microphoneAllowed by value.
        if ((i & 6) == 0) {
            dirty |= composer.changedInstance(viewModel) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(microphoneAllowed) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changedInstance(onStart) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.changedInstance(onStop) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The tab and the rail's expansion live as long as the screen; the selectors that set
            // them are made once with them.
            composer.startReplaceableGroup(-1650476321);
            // Three slots are read in order: tab, expanded, selectors. The tab starts on
            // Screen.Now, and under structural equality setting the same Screen again triggers no
            // recomposition.
            Object tabSlot = composer.rememberedValue();
            if (tabSlot == Composer.Companion.getEmpty()) {
                tabSlot = SnapshotStateKt.mutableStateOf(Screen.Now, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(tabSlot);
            }
            runtime.MutableState tab = (runtime.MutableState) tabSlot;
            Object expandedSlot = composer.rememberedValue();
            if (expandedSlot == Composer.Companion.getEmpty()) {
                expandedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(expandedSlot);
            }
            runtime.MutableState expandedState = (runtime.MutableState) expandedSlot;
            Object togglesSlot = composer.rememberedValue();
            if (togglesSlot == Composer.Companion.getEmpty()) {
                // Indices 0 and 1 act on the expanded flag (kinds 5 and 6) and go to the rail; 2
                // and 3 act on the tab (kinds 0 and 1) and go to the Log and Settings screens.
                // Made once, they point at the same two state objects for the screen's life.
                togglesSlot = new NavTabSelector[]{new NavTabSelector(expandedState, 5), new NavTabSelector(expandedState, 6), new NavTabSelector(tab, 0), new NavTabSelector(tab, 1)};
                composer.updateRememberedValue(togglesSlot);
            }
            NavTabSelector[] selectors = (NavTabSelector[]) togglesSlot;
            composer.endReplaceableGroup();
            // Read here, so a change to the flag recomposes renderRailScreen and the rail content
            // gets the new value for both of its first two arguments.
            boolean expanded = ((Boolean) expandedState.getValue()).booleanValue();
            Modifier.Companion companion = Modifier.Companion;
            // Each of the two startLayout calls is closed by one of the two endNode calls at the
            // end, the Box's first, then the Row's.
            MainScreen.startLayout(composer, SizeKt.fillMaxSize(companion, 1.0f), RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0));
            // The stage is derived from the listening status on each pass and handed to the header
            // lambda.
            StageState stage = MainScreen.stageOf((ListeningStatus) SnapshotStateKt.collectAsState(viewModel.getListeningStatus(), null, composer, 8, 1).getValue());
            Object header = ComposableLambdaKt.rememberComposableLambda(-1650466210, true, new RailHeaderContent(stage), composer);
            NavigationRailKt.NavigationRail(null, 0L, 0L, header, null, ComposableLambdaKt.rememberComposableLambda(-1650463044, true, new NavigationRailContent(expanded, expanded, selectors[0], selectors[1], tab), composer), composer, 199680, 23);
            // Weight 1 with fill true gives the Box all the width the rail leaves, at full height.
            MainScreen.startLayout(composer, SizeKt.fillMaxHeight(RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), 1.0f), BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false));
            // Each tab's screen has a group of its own, so switching tabs replaces the screen.
            Screen shown = (Screen) tab.getValue();
            // Because the key changes with the tab, leaving a tab removes its group, and anything
            // remembered inside that screen starts afresh when it is shown again.
            composer.startReplaceableGroup(-1650455008 + shown.ordinal());
            switch (shown) {
                case Now:
                    // dirty & 8190 keeps bits 1 to 12, the four parameters' change bits in the
                    // order MainScreen.show takes them, and drops bit 0.
                    MainScreen.show(viewModel, microphoneAllowed, onStart, onStop, composer, dirty & 8190);
                    break;
                case History:
                    // These flows are collected only while History is shown, since their
                    // collection lives in the tab's group.
                    MonthStats stats = (MonthStats) SnapshotStateKt.collectAsState(viewModel.getStats(), null, composer, 8, 1).getValue();
                    List sessions = (List) SnapshotStateKt.collectAsState(viewModel.getSessions(), null, composer, 8, 1).getValue();
                    StylusReading stylus = (StylusReading) SnapshotStateKt.collectAsState(viewModel.getStylusReading(), null, composer, 8, 1).getValue();
                    HistoryKt.HistoryScreen(stats, sessions, stylus, companion, composer, 3072);
                    break;
                case Settings:
                    // The callbacks are made once per view model and context, so the screen's
                    // fields keep them across recompositions.
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    composer.startReplaceableGroup(-1650447466);
                    // The callbacks are rebuilt only when the view model or context is a different
                    // instance; | keeps both checks running.
                    boolean callbacksChanged = composer.changedInstance(viewModel) | composer.changedInstance(context);
                    Object callbacksSlot = composer.rememberedValue();
                    if (callbacksChanged || callbacksSlot == Composer.Companion.getEmpty()) {
                        // Each callback's index equals its kind, 0 to 24. SettingsScreen takes
                        // them by position, not in index order: on[20] follows collection, and
                        // on[12] precedes the setup actions. Changing a kind therefore means
                        // checking its place in that call.
                        RailSettingsCallback[] made = new RailSettingsCallback[25];
                        for (int kind = 0; kind < 25; kind++) {
                            made[kind] = new RailSettingsCallback(kind, viewModel, context);
                        }
                        // setup[0] is settingsAction 4, and setup[1] to setup[4] are actions 0 to
                        // 3.
                        callbacksSlot = new Object[]{made, new Function0[]{viewModel.settingsAction(context, 4), viewModel.settingsAction(context, 0), viewModel.settingsAction(context, 1), viewModel.settingsAction(context, 2), viewModel.settingsAction(context, 3)}};
                        composer.updateRememberedValue(callbacksSlot);
                    }
                    // The slot holds a two-element array, callbacks then setup actions, unpacked
                    // by position.
                    RailSettingsCallback[] on = (RailSettingsCallback[]) ((Object[]) callbacksSlot)[0];
                    Function0[] setup = (Function0[]) ((Object[]) callbacksSlot)[1];
                    composer.endReplaceableGroup();
                    UserSettings settings = (UserSettings) SnapshotStateKt.collectAsState(viewModel.getSettings(), null, composer, 8, 1).getValue();
                    // Of the stylus reading, only usedHours reaches SettingsScreen.
                    StylusReading used = (StylusReading) SnapshotStateKt.collectAsState(viewModel.getStylusReading(), null, composer, 8, 1).getValue();
                    CollectionState collection = (CollectionState) SnapshotStateKt.collectAsState(viewModel.getCollectionState(), null, composer, 8, 1).getValue();
                    SetupState wiim = (SetupState) SnapshotStateKt.collectAsState(viewModel.getUiStateFlow(), null, composer, 8, 1).getValue();
                    // Debug log opens the Log screen (NavTabSelector kind 1).
                    app.ui7.ScreensKt.SettingsScreen(settings, used.usedHours, on[0], on[1], on[2], on[3], on[4], on[5], on[6], on[7], on[8], selectors[3], collection, on[20], wiim, on[9], on[10], on[11], on[21], on[22], on[23], on[12], setup[0], setup[1], setup[2], setup[3], setup[4], on[24], V.l_2.a, composer, 0, 0, 0);
                    break;
                // Every Screen other than Now, History and Settings reaches the Log screen.
                default:
                    ListeningStatus status = (ListeningStatus) SnapshotStateKt.collectAsState(viewModel.getListeningStatus(), null, composer, 8, 1).getValue();
                    List listeningLines = (List) SnapshotStateKt.collectAsState(viewModel.getListeningLogLines(), null, composer, 8, 1).getValue();
                    List wiimLines = (List) SnapshotStateKt.collectAsState(viewModel.getWiimLogLines(), null, composer, 8, 1).getValue();
                    // A PlayingScreen status gives "title — artist", e.g. "T — A"; any other
                    // status gives an empty string.
                    String nowPlaying = status instanceof PlayingScreen ? ((PlayingScreen) status).play.title + " \u2014 " + ((PlayingScreen) status).play.artist : "";
                    String lastResult = status.hud.lastResult != null ? status.hud.lastResult : "";
                    // Back returns to Settings (NavTabSelector kind 0).
                    UiScreens.showDebugLog(listeningLines, wiimLines, selectors[2], nowPlaying, lastResult, V.l_2.a, composer, 0);
                    break;
            }
            // Closes the tab group, then the Box node and the Row node, in the reverse of their
            // opening.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // RailScreenRestart receives the original flags i.
            scopeUpdateScope.updateScope(new RailScreenRestart(viewModel, microphoneAllowed, onStart, onStop, i));
        }
    }
}
