/*
 * Compose screens for a now-playing view and a settings page, plus plain helpers for side
 * grouping, m:ss text, host strings and maps. NowPlayingPanel turns the stage's ActivePlay into
 * SideBlock lists and shows either those blocks in a lazy list that scrolls to the current track,
 * or NotesPanel's credits and lyrics. It uses discOfSide to keep the sides of one disc and
 * sideLines to give the current side its live roles. SettingsScreen lays out two columns and
 * passes its callbacks on to TokenField, UsernameField, StylusSection, SpotifySection and
 * WiimSection; WiimSection in turn draws SetupChecklist, its SetupCheckRow rows and DeviceRow.
 * Every composable here packs each argument into a 3-bit change slot, skips its body when all
 * slots read unchanged and registers a restart block at the end, and most key their remembered
 * objects on those slots. The text fields and sliders keep a local state seeded from the saved
 * value and reseeded only when that saved value changes.
 */
package app.ui7;

import E1.y_2;

import G.G_2;

import G0.B_2;

import J.F_2;
import J.N0_2;
import J.T0_2;
import J.W_2;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnits;

import ixmerio.AlbumColors;
import ixmerio.IxmeRioKt;
import ixmerio.UiTokens;
import app.cache.CollectionState;
import app.cache.UserSettings;
import app.discogs.CommonHelpers;
import app.discovery.PlayModes;
import app.discovery.WiimDevice;
import app.display.ActivePlay;
import app.display.Credit;
import app.display.CreditLine;
import app.display.ListenHud;
import app.display.ListeningStats;
import app.display.LrcLine;
import app.display.Lyrics;
import app.display.ReleaseTrack;
import app.display.SideBlock;
import app.display.SideClock;
import app.display.SideLine;
import app.display.SideRole;
import app.display.TitleMatcher;
import app.display.VisualStyle;
import app.ui.actions.NoOpActions;
import app.ui.ScreenContent;
import app.ui.launch.LauncherCallbacks;
import app.ui.modes.ModeActions;
import app.ui.motion.MotionSpecs;
import app.ui.readout.ReadoutContents;
import app.ui.readout.ReadoutRestarts;
import app.ui.settings.SetupCheckRowRestart;
import app.ui.settings.SetupChecklistRestart;
import app.ui.settings.ClickAction;
import app.ui.settings.DeviceRowRestart;
import app.ui.settings.SettingsComposables;
import app.ui.settings.SettingsScreenRestart;
import app.ui.settings.SetupRefreshEffect;
import app.ui.settings.SpotifyModesEffect;
import app.ui.settings.SliderCommit;
import app.ui.settings.StyleSelector;
import app.ui.settings.StylusRatingEffect;
import app.ui.settings.StylusSectionRestart;
import app.ui.settings.DiscogsFieldRestart;
import app.ui.settings.TokenEffect;
import app.ui.settings.TokenVisibilityIcon;
import app.ui.settings.UsernameEffect;
import app.ui.settings.ValueStateSetter;
import app.ui.settings.WiimHostEffect;
import app.ui.settings.WiimSectionRestart;
import app.ui.sides.SideListContent;
import app.ui6.NotesListContent;
import app.ui6.AlbumScreenLambda;
import app.ui6.TrackRowRestart;
import app.ui6.TrackListScroller;
import app.ui6.DelegateLambda;
import app.ui6.TitleContentLambda;
import app.selronix.CountdownMessage;
import app.selronix.SetupState;
import app.selronix.NavTabSelector;

import c0.A_2;
import c0.I_2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import r.V_2;

import t.O_2;

import t0.e0_2;


public abstract class ScreensKt {
    /**
     * Draws the now-playing screen for stage. The left column holds phrase, artwork, the album and
     * artist lines, meterSlot and a status line. The right column holds LiveMeter, a TRACKS/NOTES
     * toggle and either NotesPanel or the side list. meterSlot is invoked once with a sized
     * modifier, and lyrics is used only by NotesPanel. changed carries the caller's per-argument
     * change slots.
     */
    public static final void NowPlayingPanel(CountdownMessage stage, ComposableLambdaImpl meterSlot, String phrase, Lyrics lyrics,
            Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(stage, "stage");
        Intrinsics.checkNotNullParameter(phrase, "phrase");
        composer.startRestartGroup(-1282173760);
        int dirty;
        // Each argument owns a 3-bit slot: stage bits 1–3, meterSlot 4–6, phrase 7–9, lyrics
        // 10–12. A slot the caller already filled is kept as given. An empty one is filled by
        // asking the composer: 4 when the value differs from the last composition, 2 when it is
        // the same. changedInstance compares by identity and changed by equality.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(stage) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(meterSlot) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(phrase) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(lyrics) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the lowest bit of each slot; 1170 is 0x492, that bit set in every
        // slot with bit 0 clear. So a slot of 2 (same) or 6 passes, while a slot of 4 (different)
        // fails. Only when every slot passes and getSkipping is true does skipToGroupEnd keep the
        // previous output.
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            // The palette comes from the LocalAlbumColors composition local. ink and wash feed the
            // background gradient, paper colours the texts, and the whole palette goes to
            // SideListContent and TitleContentLambda.
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            // A frozen position, when present, wins over the live one. The same frozenPosition is
            // also handed to sideLines.
            Long frozenPosition = stage.frozenPositionMs;
            long positionMs;
            if (frozenPosition != null) {
                positionMs = frozenPosition;
            } else {
                positionMs = stage.positionMs;
            }
            ActivePlay activePlay = stage.play;
            Intrinsics.checkNotNullParameter(activePlay, "play");
            List tracks = activePlay.releaseTracks;
            // With no tracks the side list stays empty, so the search for a current block below
            // finds none and scrollTarget falls back to 0.
            boolean noTracks = tracks.isEmpty();
            String sideLabel = activePlay.side;
            List sides;
            if (noTracks) {
                sides = CollectionsKt.emptyList();
            } else {
                // Side names are gathered in track order with null sides skipped. distinct keeps
                // the first appearance of each name, so the blocks follow the order of the
                // tracklist.
                ArrayList sideNames = new ArrayList<>();
                Iterator trackIterator = tracks.iterator();
                while (trackIterator.hasNext()) {
                    String side = ((ReleaseTrack) trackIterator.next()).side;
                    if (side != null) {
                        sideNames.add(side);
                    }
                }
                List distinctSides = CollectionsKt.distinct(sideNames);
                // When no track carries a side name, the whole release becomes one unnamed block.
                // That block is marked current and lists lines from sideLines.
                if (distinctSides.isEmpty()) {
                    // durations collects every positive length, and timed counts the tracks
                    // flagged countsForTiming; the two sizes must match for a total. Example:
                    // timed tracks of 180, 200 and 0 seconds give 2 durations against 3 timed, so
                    // total is null, while 180, 200 and 210 give 590.
                    ArrayList durations = new ArrayList<>();
                    int timed = 0;
                    Iterator durationIterator = tracks.iterator();
                    while (durationIterator.hasNext()) {
                        ReleaseTrack timedTrack = (ReleaseTrack) durationIterator.next();
                        Integer duration = timedTrack.durationSeconds;
                        if (duration != null && duration > 0) {
                            durations.add(duration);
                        }
                        if (timedTrack.countsForTiming) {
                            timed++;
                        }
                    }
                    // Only total the side when every track (headings aside) has a positive duration,
                    // the same rule as for named sides below.
                    if (durations.size() != timed) {
                        durations = null;
                    }
                    Integer total;
                    if (durations != null) {
                        Iterator sumIterator = durations.iterator();
                        int sum = 0;
                        while (sumIterator.hasNext()) {
                            sum += ((Number) sumIterator.next()).intValue();
                        }
                        total = sum;
                    } else {
                        total = null;
                    }
                    // positionMs already equals frozenPosition when one is set. sideLines prefers
                    // its frozen argument, so it resolves to the same instant either way.
                    List lines = sideLines(activePlay, positionMs, frozenPosition);
                    // The single block has a null name, is flagged current and carries the
                    // whole-release total, so the scroll search below finds it at index 0.
                    sides = CollectionsKt.listOf(new SideBlock(null, true, total, lines));
                } else {
                    // Keep only the sides of the same disc as the current side, when there are any.
                    if (sideLabel != null) {
                        // discOfSide maps letters to discs in pairs. With a current side of "C"
                        // (disc 2) and names A, B, C, D, only C and D stay. A numbered current
                        // side such as "2" keeps the names that parse to 2.
                        int sideNumber = discOfSide(sideLabel);
                        ArrayList sameDisc = new ArrayList<>();
                        Iterator nameIterator = distinctSides.iterator();
                        while (nameIterator.hasNext()) {
                            Object name = nameIterator.next();
                            if (discOfSide((String) name) == sideNumber) {
                                sameDisc.add(name);
                            }
                        }
                        // If no side name gives the same value from discOfSide as the current label,
                        // every side stays in the list.
                        if (!sameDisc.isEmpty()) {
                            distinctSides = sameDisc;
                        }
                    }
                    // One SideBlock is built for each remaining name, in the order kept above. The
                    // initial capacity is the name count when distinctSides is a collection,
                    // otherwise 10.
                    ArrayList blocks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinctSides, 10));
                    for (String name : (List<String>) distinctSides) {
                        ArrayList sideTracks = new ArrayList<>();
                        Iterator sideIterator = tracks.iterator();
                        while (sideIterator.hasNext()) {
                            Object track = sideIterator.next();
                            // Tracks join a side by case-insensitive comparison of their side
                            // field, so "a" and "A" land in the same block. A track whose side is
                            // null is in no named block.
                            if (StringsKt.equals(((ReleaseTrack) track).side, name, true)) {
                                sideTracks.add(track);
                            }
                        }
                        ArrayList positiveDurations = new ArrayList<>();
                        for (ReleaseTrack track : (ArrayList<ReleaseTrack>) sideTracks) {
                            Number duration = track.durationSeconds;
                            // Zero and negative durations are dropped here, as in the no-side
                            // branch above.
                            if (duration == null || duration.intValue() <= 0) {
                                duration = null;
                            }
                            if (duration != null) {
                                positiveDurations.add(duration);
                            }
                        }
                        // total is set only when the count of positive durations equals the count
                        // of countsForTiming tracks. Example: a side with one untimed heading and
                        // three timed tracks of 240, 300 and 260 seconds gives 3 against 3 and a
                        // total of 800. If one timed track lacks a length it becomes 2 against 3,
                        // and total stays null.
                        int withDuration = positiveDurations.size();
                        Iterable durationsToSum;
                        int flagged;
                        if (sideTracks.isEmpty()) {
                            durationsToSum = positiveDurations;
                            flagged = 0;
                        } else {
                            flagged = 0;
                            for (ReleaseTrack track : (ArrayList<ReleaseTrack>) sideTracks) {
                                // If flagged ever wraps past Integer.MAX_VALUE, the guard calls
                                // throwCountOverflow, which raises an ArithmeticException; the
                                // throw null after it is not reached.
                                if (track.countsForTiming && ++flagged < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                            durationsToSum = positiveDurations;
                        }
                        if (withDuration != flagged) {
                            durationsToSum = null;
                        }
                        Integer total;
                        if (durationsToSum != null) {
                            int sum = 0;
                            for (Number number : (Iterable<Number>) durationsToSum) {
                                sum = number.intValue() + sum;
                            }
                            total = sum;
                        } else {
                            total = null;
                        }
                        boolean isCurrent;
                        // Only the block whose name matches sideLabel, ignoring case, is current.
                        // With a null sideLabel, no named side is current and the scroll target
                        // becomes 0.
                        if (sideLabel != null && StringsKt.equals(name, sideLabel, true)) {
                            isCurrent = true;
                        } else {
                            isCurrent = false;
                        }
                        List lines;
                        if (isCurrent) {
                            lines = sideLines(activePlay, positionMs, frozenPosition);
                        } else {
                            // Sides other than the current one list every track with
                            // SideRole.PLAYED and no extra data. Only the current side gets live
                            // roles from sideLines.
                            ArrayList otherLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sideTracks, 10));
                            for (ReleaseTrack track : (ArrayList<ReleaseTrack>) sideTracks) {
                                String position = track.position;
                                // A blank position is replaced by "" so the
                                // row still renders.
                                if (StringsKt.isBlank(position)) {
                                    position = "";
                                }
                                SideRole role = SideRole.PLAYED;
                                // Rows on the other sides carry null progress and null remaining
                                // seconds, so they hold only their position, title and length.
                                otherLines.add(new SideLine(position, track.title, track.durationSeconds, role, null, null));
                            }
                            lines = otherLines;
                        }
                        blocks.add(new SideBlock(name, isCurrent, total, lines));
                    }
                    sides = blocks;
                }
            }
            // The list state is remembered across recompositions and shared by TrackListScroller
            // and the LazyColumn below, so both work on one scroll position.
            LazyListState listState = LazyDslKt.rememberLazyListState(composer);
            composer.startReplaceGroup(-999468962);
            Long releaseId = activePlay.discogsId;
            // showNotes is recreated as false whenever the release id or the side label changes,
            // so a new release id or side label brings back the track list even if notes were
            // showing. The same state object also feeds the scroller and the toggle.
            boolean keysChanged = composer.changed(releaseId) | composer.changed(sideLabel);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (keysChanged || remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState showNotes = (MutableState) remembered;
            composer.end(false);
            // Walks sides for the first block flagged current. The index stays -1 when there is
            // none, for example when sideLabel is null and the sides are named.
            Iterator blockIterator = sides.iterator();
            int currentIndex = 0;
            while (true) {
                if (!blockIterator.hasNext()) {
                    currentIndex = -1;
                    break;
                }
                if (((SideBlock) blockIterator.next()).current) {
                    break;
                }
                currentIndex++;
            }
            // List position of the current track: rows of earlier sides, their headers, then the current row.
            int scrollTarget;
            if (currentIndex >= 0) {
                // take yields only the blocks before the current one. With currentIndex 0 it is
                // empty and offset stays 0, so the target is 1 plus the index of the current line.
                Iterator earlierIterator = CollectionsKt.take(sides, currentIndex).iterator();
                int offset = 0;
                while (earlierIterator.hasNext()) {
                    offset += ((List) ((SideBlock) earlierIterator.next()).lines).size() + 1;
                }
                Iterator lineIterator = ((List) ((SideBlock) sides.get(currentIndex)).lines).iterator();
                int lineIndex = 0;
                while (true) {
                    if (lineIterator.hasNext()) {
                        if (((SideLine) lineIterator.next()).role != SideRole.CURRENT) {
                            lineIndex++;
                            continue;
                        }
                    } else {
                        lineIndex = -1;
                    }
                    // The extra 1 steps past the current side's own header. With an offset of 11
                    // and the CURRENT line at index 2, the target is 14. With no CURRENT line, the
                    // target is the side's first row (11 + 1 + 0 = 12).
                    scrollTarget = offset + 1 + (lineIndex < 0 ? 0 : lineIndex);
                    break;
                }
            } else {
                scrollTarget = 0;
            }
            // The array holds the release id, side label, scroll target and the notes toggle's
            // current value, and goes to J.d_2.f with scrollEffect. A new value in any of the four
            // gives a different key set.
            Object[] effectKeys = new Object[4];
            effectKeys[0] = releaseId;
            effectKeys[1] = sideLabel;
            effectKeys[2] = scrollTarget;
            effectKeys[3] = showNotes.getValue();
            composer.startReplaceGroup(-999453257);
            // The TrackListScroller is rebuilt when showNotes, listState or scrollTarget changes.
            // This keeps it from holding an old target.
            boolean scrollChanged = composer.changed(showNotes) | composer.changed(listState) | composer.changed(scrollTarget);
            Object scrollValue = composer.rememberedValue();
            if (scrollChanged || scrollValue == empty) {
                scrollValue = new TrackListScroller(listState, scrollTarget, showNotes, null);
                composer.updateRememberedValue(scrollValue);
            }
            Function2 scrollEffect = (Function2) scrollValue;
            composer.end(false);
            J.d_2.f(effectKeys, scrollEffect, composer);
            V.l_2 base = V.l_2.a;
            // The background spans the full size with a two-colour list, ink first and wash
            // second. Its start and end points differ only in their second coordinate, 0 against
            // positive infinity.
            Modifier fillSize = androidx.compose.foundation.layout.c_2.b(base, 1.0F);
            c0.r_2[] gradient = new c0.r_2[2];
            long top = colors.ink;
            gradient[0] = new c0.r_2(top);
            gradient[1] = new c0.r_2(colors.wash);
            List gradientColors = CollectionsKt.listOf(gradient);
            long gradientStart = k0.c_2.c(0.0F, 0.0F);
            long gradientEnd = k0.c_2.c(0.0F, Float.POSITIVE_INFINITY);
            Modifier background = androidx.compose.foundation.a_2.a(fillSize,
                    new A_2(gradientColors, gradientStart, gradientEnd, 0));
            q0.H_2 boxPolicy = t.n_2.e(V.b_2.d, false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = V.a_2.d(composer, background);
            s0.n_2 factory = s0.i_2.b;
            // Each container in this file emits its layout node the same way. It starts the node,
            // then creates it through the factory on first composition (getInserting) or reuses
            // the existing one. It then passes the measure policy, the composition locals, the
            // compound key hash and the modifier to the node, in that order.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            s0.h_2 setPolicy = s0.i_2.e;
            J.d_2.R(composer, setPolicy, boxPolicy);
            s0.h_2 setLocals = s0.i_2.d;
            J.d_2.R(composer, setLocals, boxLocals);
            s0.h_2 setHash = s0.i_2.f;
            // The key hash is written on first insertion, or when the remembered one differs from
            // the current one; an unchanged node skips this write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                C.j_2.s(boxHash, composer, boxHash, setHash);
            }
            s0.h_2 setModifier = s0.i_2.c;
            J.d_2.R(composer, setModifier, boxModifier);
            Modifier rowFill = androidx.compose.foundation.layout.c_2.b(base, 1.0F);
            // The value 22 is used twice: as the second padding value of the row and as the fixed
            // height of the status box in the left column.
            float bottomBand = 22;
            Modifier rowPadded = androidx.compose.foundation.layout.b_2.h(rowFill, 28, bottomBand, 36, 18);
            t.b_2 startArrangement = t.j_2.a;
            // The row spaces its two columns 32 apart and aligns them by V.b_2.m. The left column
            // passes 0.9 to O_2.a and the right column 1.15.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new t.g_2(32), V.b_2.m, composer, 6);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = V.a_2.d(composer, rowPadded);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, setPolicy, rowPolicy);
            J.d_2.R(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                C.j_2.s(rowHash, composer, rowHash, setHash);
            }
            J.d_2.R(composer, setModifier, rowModifier);
            Modifier leftWeight = O_2.a(0.9F);
            FillElement fillHeight = androidx.compose.foundation.layout.c_2.b;
            Modifier leftModifier = leftWeight.then(fillHeight);
            V.e_2 centerHorizontally = V.b_2.q;
            t.d_2 topArrangement = t.j_2.b;
            t.v_2 leftPolicy = t.t_2.a(topArrangement, centerHorizontally, composer, 48);
            int leftHash = composer.getCompoundKeyHash();
            CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
            Modifier leftNodeModifier = V.a_2.d(composer, leftModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, setPolicy, leftPolicy);
            J.d_2.R(composer, setLocals, leftLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), leftHash)) {
                C.j_2.s(leftHash, composer, leftHash, setHash);
            }
            J.d_2.R(composer, setModifier, leftNodeModifier);
            t.w_2 columnScope = t.w_2.a;
            // dirty >> 6 moves phrase's bits 7–9 down to 1–3 and lyrics' bits 10–12 down to 4–6.
            // That is why phraseFlags & 0xe serves phrase to the text call and phraseFlags & 0x70
            // serves lyrics to NotesPanel.
            int phraseFlags = dirty >> 6;
            app.ui5.Buttons.labelText(phrase, null, colors.paper, composer, phraseFlags & 0xe);
            float gap = 8;
            t.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(base, gap));
            Modifier artworkModifier = androidx.compose.foundation.layout.c_2.d(t.w_2.a(columnScope), 1.0F);
            V.g_2 center = V.b_2.h;
            t.c_2.a(artworkModifier, center, false, R.f_2.b(-207652618, new ReadoutContents(1, activePlay), composer),
                    composer, 3120);
            t.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(base, 16));
            String album = activePlay.album;
            String displayAlbum = activePlay.album;
            if (displayAlbum == null) {
                displayAlbum = album;
            }
            // The transition spec is remembered with no key, so one MotionSpecs(24) serves this
            // call site for as long as it lives. The artist line below keeps its own
            // MotionSpecs(28) the same way.
            composer.startReplaceGroup(175980705);
            Object albumSpec = composer.rememberedValue();
            if (albumSpec == empty) {
                albumSpec = new MotionSpecs(24);
                composer.updateRememberedValue(albumSpec);
            }
            Function1 albumTransition = (Function1) albumSpec;
            composer.end(false);
            M1.f_2.a(displayAlbum, null, albumTransition, null, "album-title", null,
                    R.f_2.b(-803269942, new TitleContentLambda(colors, 0), composer), composer, 1597824, 42);
            // The value handed to the artist line joins album and artist with a NUL character, so
            // it changes whenever either part changes. It also keeps the boundary apart: album
            // "AB" with artist "C" gives a different string from album "A" with artist "BC".
            String artistKey = album + "\0" + activePlay.artist;
            composer.startReplaceGroup(176007681);
            Object artistSpec = composer.rememberedValue();
            if (artistSpec == empty) {
                artistSpec = new MotionSpecs(28);
                composer.updateRememberedValue(artistSpec);
            }
            Function1 artistTransition = (Function1) artistSpec;
            composer.end(false);
            M1.f_2.a(artistKey, null, artistTransition, null, "track-artist", null,
                    R.f_2.b(1475202561, new TitleContentLambda(colors, 1), composer), composer, 1597824, 42);
            t.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(base, 14));
            // meterSlot gets a modifier built from 0.88 and 92. dirty & 0x70 passes meterSlot's
            // own slot, and the 6 in slot 1–3 marks the modifier argument static, so it is not
            // compared.
            meterSlot.invoke(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(base, 0.88F),
                    92), composer, dirty & 0x70 | 6);
            Modifier statusSize = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0F), bottomBand);
            float smallGap = 4;
            Modifier statusModifier = androidx.compose.foundation.layout.b_2.i(statusSize, 0.0F, smallGap, 0.0F, 0.0F, 13);
            q0.H_2 statusPolicy = t.n_2.e(center, false);
            int statusHash = composer.getCompoundKeyHash();
            CompositionLocalMap statusLocals = composer.getCurrentCompositionLocalMap();
            Modifier statusNodeModifier = V.a_2.d(composer, statusModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, setPolicy, statusPolicy);
            J.d_2.R(composer, setLocals, statusLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), statusHash)) {
                C.j_2.s(statusHash, composer, statusHash, setHash);
            }
            J.d_2.R(composer, setModifier, statusNodeModifier);
            composer.startReplaceGroup(1359335828);
            String statusLine = stage.statusLine;
            // The status line is drawn only when it is non-null and not blank.
            // Otherwise the fixed-height box stays empty.
            if (statusLine != null && !StringsKt.isBlank(statusLine)) {
                long statusSizeSp = TextUnits.sp(14);
                TextKt.Text(statusLine, null, colors.paper, statusSizeSp, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, null, composer, 3072, 3120, 120818);
            }
            composer.end(false);
            // These two ends close the status box and then the left column. The right column opens
            // next as a sibling inside the row.
            composer.end(true);
            composer.end(true);
            Modifier rightModifier = O_2.a(1.15F).then(fillHeight);
            t.v_2 rightPolicy = t.t_2.a(topArrangement, V.b_2.p, composer, 0);
            int rightHash = composer.getCompoundKeyHash();
            CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
            Modifier rightNodeModifier = V.a_2.d(composer, rightModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, setPolicy, rightPolicy);
            J.d_2.R(composer, setLocals, rightLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rightHash)) {
                C.j_2.s(rightHash, composer, rightHash, setHash);
            }
            J.d_2.R(composer, setModifier, rightNodeModifier);
            V.f_2 centerVertically = V.b_2.n;
            RowMeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(t.j_2.a, centerVertically, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = V.a_2.d(composer, base);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, setPolicy, headerPolicy);
            J.d_2.R(composer, setLocals, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                C.j_2.s(headerHash, composer, headerHash, setHash);
            }
            J.d_2.R(composer, setModifier, headerModifier);
            Modifier meterModifier = O_2.a(1.0F);
            // LiveMeter gets 0 as its changed word, so it compares every argument itself. Its
            // modifier comes from O_2.a(1.0F), and the toggle text follows it in the same header
            // row.
            LiveMeter(activePlay.side, stage.hud, stage.rms, meterModifier, composer, 0);
            // The toggle names the view it switches to.
            String toggleLabel = ((Boolean) showNotes.getValue()).booleanValue() ? "TRACKS" : "NOTES";
            long toggleSize = TextUnits.sp(13);
            long toggleSpacing = TextUnits.sp(1.2f);
            Modifier toggleClip = k0.c_2.n(base, y.e_2.a(smallGap));
            composer.startReplaceGroup(1359371663);
            boolean toggleChanged = composer.changed(showNotes);
            Object toggleValue = composer.rememberedValue();
            if (toggleChanged || toggleValue == empty) {
                // The click handler is remembered per showNotes state object. It is rebuilt only
                // when that object changes, which also happens when a new release or side
                // recreates showNotes.
                toggleValue = new NavTabSelector((runtime.MutableState) showNotes, 5);
                composer.updateRememberedValue(toggleValue);
            }
            Function0 onToggle = (Function0) toggleValue;
            composer.end(false);
            TextKt.Text(toggleLabel,
                    androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.e(null, onToggle,
                    toggleClip, false, 7), 12, 6), colors.paper, toggleSize, null, null, null, toggleSpacing,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 12585984, 0, 130928);
            composer.end(true);
            t.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(base, gap));
            if ((Boolean) showNotes.getValue()) {
                composer.startReplaceGroup(1164011465);
                // NotesPanel receives phraseFlags & 0x70: lyrics' slot moved to bits 4–6, which is
                // NotesPanel's slot for lrc. Its play, posMs and modifier slots stay 0, so
                // NotesPanel compares those itself.
                NotesPanel(activePlay, lyrics, positionMs, t.w_2.a(columnScope), composer, phraseFlags & 0x70);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1164298029);
                Modifier listModifier = t.w_2.a(columnScope);
                t.g_2 listSpacing = new t.g_2(2);
                composer.startReplaceGroup(176112414);
                // sides is a new list on every run of this body, except for the shared empty list.
                // So changedInstance usually reports a change, and SideListContent is rebuilt each
                // time the panel recomposes.
                boolean contentChanged = composer.changedInstance(sides) | composer.changed(colors);
                Object contentValue = composer.rememberedValue();
                if (contentChanged || contentValue == empty) {
                    contentValue = new SideListContent(sides, 5, colors);
                    composer.updateRememberedValue(contentValue);
                }
                Function1 listContent = (Function1) contentValue;
                composer.end(false);
                // Passing listState ties the LazyColumn to the same state that TrackListScroller
                // holds. 24576 (0x6000) marks the slot of the fifth argument, listSpacing, as
                // static.
                LazyDslKt.LazyColumn(listModifier, listState, null, false, listSpacing, null, null, false, listContent, composer,
                        24576, 236);
                composer.end(false);
            }
            // These three ends close the right column, the row and the outer box, matching the
            // three containers still open after the left column closed.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block holds the four arguments and the caller's original changed word, not
        // dirty. Compose runs it when this scope has to recompose on its own.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ReadoutRestarts(stage, meterSlot, phrase, lyrics, changed, 1));
        }
    }

    /**
     * Card row for one discovered device, showing its name, its host with a source label, and a
     * "Use" text. The fill and border colour follow selected, and onSelect goes into the card's
     * modifier.
     */
    public static final void DeviceRow(WiimDevice device, boolean selected, Function0 onSelect, Composer composer,
            int changed) {
        composer.startRestartGroup(-1790244633);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(device) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        // The third slot is folded in inside the condition. 0x93 against 146 passes only when
        // device, selected and onSelect all read unchanged.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onSelect) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            y.d_2 shape = UiTokens.cardShape;
            Modifier filled = androidx.compose.foundation.a_2.b(k0.c_2.n(androidx.compose.foundation.layout.c_2.d(
                    V.l_2.a, 1.0F), shape), selected ? UiTokens.selectedFill : UiTokens.cardFill, I_2.a_3);
            float borderWidth = 1;
            // The border takes the accent colour when selected, and otherwise a fixed colour from
            // I_2.d. SetupChecklist uses the same fixed colour for its card border.
            long borderColor = selected ? UiTokens.accent : I_2.d(4287265384L);
            SolidColor borderBrush = new SolidColor(borderColor);
            Modifier clickable = androidx.compose.foundation.a_2.e(null, onSelect,
                    filled.then(new BorderModifierNodeElement(borderWidth, borderBrush, shape)), false, 7);
            float padding = 12;
            Modifier padded = androidx.compose.foundation.layout.b_2.f(clickable, 14, padding);
            V.f_2 centerVertically = V.b_2.n;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(t.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = V.a_2.d(composer, padded);
            s0.n_2 factory = s0.i_2.b;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            s0.h_2 setPolicy = s0.i_2.e;
            J.d_2.R(composer, setPolicy, rowPolicy);
            s0.h_2 setLocals = s0.i_2.d;
            J.d_2.R(composer, setLocals, rowLocals);
            s0.h_2 setHash = s0.i_2.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                C.j_2.s(rowHash, composer, rowHash, setHash);
            }
            s0.h_2 setModifier = s0.i_2.c;
            J.d_2.R(composer, setModifier, rowModifier);
            Modifier textModifier = androidx.compose.foundation.layout.b_2.i(O_2.a(1.0F), 0.0F, 0.0F, padding, 0.0F, 11);
            t.v_2 columnPolicy = t.t_2.a(t.j_2.b, V.b_2.p, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = V.a_2.d(composer, textModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, setPolicy, columnPolicy);
            J.d_2.R(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                C.j_2.s(columnHash, composer, columnHash, setHash);
            }
            J.d_2.R(composer, setModifier, columnModifier);
            TextKt.Text(device.name, null, UiTokens.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 384, 0, 131066);
            // The source is lowercased with Locale.ROOT, so matching does not depend on the device
            // language. The tests run in order: the first marker together with "ssdp" gives the
            // combined label, the first marker alone gives its plain label, and "mdns" gives
            // "mDNS". Anything else, "ssdp" alone included, falls to "UPnP".
            String source = device.source.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(source, "toLowerCase(...)");
            String sourceLabel = StringsKt.contains(source, "linkplay", false) && StringsKt.contains(source, "ssdp", false)
                    ? "LinkPlay (UPnP)"
                    : StringsKt.contains(source, "linkplay", false) ? "LinkPlay"
                    : StringsKt.contains(source, "mdns", false) ? "mDNS" : "UPnP";
            // The second line joins the host and the source label with a spaced middle dot, both
            // in the muted colour.
            TextKt.Text(device.host + "  \u00b7  " + sourceLabel, null, UiTokens.mutedText, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            composer.end(true);
            TextKt.Text("Use", null, UiTokens.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 390, 0, 131066);
            composer.end(true);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DeviceRowRestart(device, selected, onSelect, changed));
        }
    }

    /**
     * Vertical lazy list built from lower-level parts: an item provider fed by the latest
     * buildContent, a semantics state and a beyond-bounds state keyed on state, and a measure
     * policy keyed on the layout arguments. All of these go with a chained modifier to u1.a_2.d.
     * changed covers modifier through verticalArrangement, plus one slot (bits 13–15) tied to a
     * constant true. changed1 covers the last three arguments.
     */
    public static final void LazyList(Modifier modifier, u.w_2 state, t.I_2 contentPadding, boolean reverseLayout,
            r.m_2 flingBehavior, boolean userScrollEnabled, int beyondBoundsItemCount, V.e_2 horizontalAlignment, t.h_2 verticalArrangement,
            V.f_2 verticalAlignment, t.f_2 horizontalArrangement, Function1 buildContent, Composer composer, int changed,
            int changed1) {
        composer.startRestartGroup(620764179);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(reverseLayout) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(true) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(flingBehavior) ? 131072 : 65536;
        }
        // userScrollEnabled's slot is folded in here. beyondBoundsItemCount's slot, bits 22–24, is
        // set to 6 without asking the composer. dirty1 below does the same for verticalAlignment
        // and horizontalArrangement with 0x36.
        int dirtyAll = ((changed & 0x180000) == 0 ? dirty | (composer.changed(userScrollEnabled) ? 1048576 : 524288) : dirty)
                | 0xc00000;
        if ((changed & 0x6000000) == 0) {
            dirtyAll |= composer.changed(horizontalAlignment) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirtyAll |= composer.changed(verticalArrangement) ? 536870912 : 268435456;
        }
        int dirty1 = changed1 | 0x36;
        int dirty1All = (changed1 & 0x180) == 0 ? dirty1 | (composer.changedInstance(buildContent) ? 256 : 128) : dirty1;
        V.f_2 restartVerticalAlignment;
        t.f_2 restartHorizontalArrangement;
        // The skip test spans both words: all ten slots of dirtyAll and the three of dirty1 must
        // read 2 or 6, with bit 0 clear, before the body is bypassed.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1All & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            restartVerticalAlignment = verticalAlignment;
            restartHorizontalArrangement = horizontalArrangement;
        } else {
            // Moves the slot of state (bits 4–6) down to bits 1–3. The remembered item provider,
            // semantics state and beyond-bounds state all test it as their first slot.
            int stateFlags = dirtyAll >> 3 & 0xe;
            int providerFlags = stateFlags | dirty1All >> 3 & 0x70;
            MutableState latestContent = J.d_2.N(buildContent, composer);
            // Keyed reads in this method decode a slot the same way. XOR with 6 leaves more than 4
            // only for a slot of 0 (unknown), which asks composer.changed. A slot of 4 forces a
            // rebuild, while 2 and 6 keep the remembered value. The provider is keyed only on
            // state; buildContent reaches it through latestContent.
            int providerChanged = (providerFlags & 0xe ^ 6) > 4 && composer.changed(state) || (providerFlags & 6) == 4 ? 1 : 0;
            Object providerValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (providerChanged != 0 || providerValue == empty) {
                u.d_2 ranges = new u.d_2();
                ranges.a = J.d_2.I(Integer.MAX_VALUE);
                ranges.b = J.d_2.I(Integer.MAX_VALUE);
                W_2 policy = W_2.g;
                F.u_2 intervalFactory = new F.u_2(latestContent, 1);
                j2.e_2 policyHolder = N0_2.a;
                Class<T0_2> stateClass = T0_2.class;
                F_2 intervals = new F_2(policy, intervalFactory);
                y_2 providerFactory = new y_2(intervals, state, ranges, 7);
                F_2 provider = new F_2(policy, providerFactory);
                providerValue = new G_2(0, 2, stateClass, provider, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(providerValue);
            }
            S2.c_2 itemProvider = (S2.c_2) providerValue;
            int semanticsFlags = stateFlags | dirtyAll >> 9 & 0x70;
            int stateChanged = (semanticsFlags & 0xe ^ 6) > 4 && composer.changed(state) || (semanticsFlags & 6) == 4 ? 1 : 0;
            // The semantics state is rebuilt when state's slot calls for it, or when the slot of
            // the constant true does; dirtyAll >> 9 moves that slot to bits 4–6.
            int semanticsChanged = ((semanticsFlags & 0x70 ^ 0x30) > 32 && composer.changed(true)
                    || (semanticsFlags & 0x30) == 32 ? 1 : 0) | stateChanged;
            Object semanticsValue = composer.rememberedValue();
            if (semanticsChanged != 0 || semanticsValue == empty) {
                semanticsValue = new u.e_2(state);
                composer.updateRememberedValue(semanticsValue);
            }
            u.e_2 semanticState = (u.e_2) semanticsValue;
            Object scopeValue = composer.rememberedValue();
            // The object from J.d_2.x is remembered once with no key, so the same scope goes to
            // every measure policy built at this call site.
            if (scopeValue == empty) {
                c3.c_2 newScope = J.d_2.x(composer);
                J.x_2 scopeHolder = new J.x_2(newScope);
                composer.updateRememberedValue(scopeHolder);
                scopeValue = scopeHolder;
            }
            c3.c_2 coroutineScope = ((J.x_2) scopeValue).d;
            c0.x_2 graphicsContext = (c0.x_2) composer.consume(e0_2.e);
            boolean lookahead = !(Boolean) composer.consume(e0_2.t);
            int scrollFlags = dirtyAll & 0x1c00;
            int shifted = dirtyAll >> 6;
            int shifted1 = dirty1All << 21;
            // measureFlags moves slots into the order the measure key test reads. Bits 4–15
            // (state, contentPadding, reverseLayout, the constant) stay. beyondBoundsItemCount
            // goes from 22–24 to 16–18 and horizontalAlignment from 25–27 to 19–21.
            // verticalAlignment and horizontalArrangement go from dirty1's 1–6 to 22–27, and
            // verticalArrangement stays at 28–30.
            int measureFlags = dirtyAll & 0xfff0 | shifted & 0x70000 | shifted & 0x380000 | shifted1 & 0x1c00000
                    | shifted1 & 0xe000000 | dirtyAll & 0x70000000;
            boolean measureChanged = ((measureFlags & 0x70 ^ 0x30) > 32 && composer.changed(state)
                    || (measureFlags & 0x30) == 32)
                    | ((measureFlags & 0x380 ^ 0x180) > 256 && composer.changed(contentPadding)
                    || (measureFlags & 0x180) == 256)
                    | ((measureFlags & 0x1c00 ^ 0xc00) > 2048 && composer.changed(reverseLayout)
                    || (measureFlags & 0xc00) == 2048)
                    | ((0xe000 & measureFlags ^ 0x6000) > 16384 && composer.changed(true)
                    || (measureFlags & 0x6000) == 16384)
                    | ((measureFlags & 0x380000 ^ 0x180000) > 1048576 && composer.changed(horizontalAlignment)
                    || (measureFlags & 0x180000) == 1048576)
                    | ((measureFlags & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(null))
                    | ((measureFlags & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(null))
                    | ((measureFlags & 0x70000000 ^ 0x30000000) > 536870912 && composer.changed(verticalArrangement)
                    || (measureFlags & 0x30000000) == 536870912)
                    | composer.changed(graphicsContext) | composer.changed(lookahead);
            // The measure policy is rebuilt when any keyed slot, the graphics context or the
            // lookahead flag changes; otherwise the remembered one is reused.
            Object measureValue = composer.rememberedValue();
            boolean always;
            if (!measureChanged && measureValue != empty) {
                restartVerticalAlignment = null;
                always = true;
            } else {
                always = true;
                restartVerticalAlignment = null;
                u.m_2 measurePolicy = new u.m_2(state, contentPadding, reverseLayout, itemProvider, verticalArrangement, null,
                        lookahead, 0, coroutineScope, graphicsContext, horizontalAlignment, null);
                composer.updateRememberedValue(measurePolicy);
                measureValue = measurePolicy;
            }
            Function2 measure = (Function2) measureValue;
            V_2 orientation = V_2.Vertical;
            // The caller's modifier is chained with state.l and state.m. The result goes to a
            // layout call that also takes the item provider, the semantics state, the vertical
            // orientation, userScrollEnabled and reverseLayout.
            Modifier layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(modifier.then(state.l).then(state.m), itemProvider,
                    semanticState, orientation, userScrollEnabled, reverseLayout);
            // beyondFlags pairs state's slot with beyondBoundsItemCount's slot, which the shift of
            // 18 moves from 22–24 to 4–6.
            int beyondFlags = stateFlags | dirtyAll >> 18 & 0x70;
            int beyondStateChanged = (beyondFlags & 0xe ^ 6) > 4 && composer.changed(state) || (beyondFlags & 6) == 4 ? 1 : 0;
            int beyondChanged = ((beyondFlags & 0x70 ^ 0x30) > 32 && composer.changed(0) ? 1 : 0) | beyondStateChanged;
            Object beyondValue = composer.rememberedValue();
            if (beyondChanged != 0 || beyondValue == empty) {
                beyondValue = new u.g_2(state, 0);
                composer.updateRememberedValue(beyondValue);
            }
            u.g_2 beyondBoundsState = (u.g_2) beyondValue;
            N0.k_2 layoutDirection = (N0.k_2) composer.consume(e0_2.l);
            int modifierFlags = 0x200 | scrollFlags | dirtyAll & 0x380000;
            // The extra v.p_2 element is appended only when userScrollEnabled is true. Its remembered
            // value is keyed on the beyond-bounds state, state.o_3, reverseLayout's slot, the
            // layout direction and the orientation.
            if (!userScrollEnabled) {
                composer.startReplaceGroup(-1890658823);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1890632411);
                boolean beyondStateSaved = composer.changed(beyondBoundsState);
                m0.h_2 beyondBoundsInfo = state.o_3;
                boolean elementChanged = beyondStateSaved | composer.changed(beyondBoundsInfo)
                        | (((modifierFlags & 0x1c00 ^ 0xc00) <= 2048 || !composer.changed(reverseLayout))
                        && (modifierFlags & 0xc00) != 2048 ? false : always)
                        | composer.changed(layoutDirection) | composer.changed(orientation);
                Object elementValue = composer.rememberedValue();
                if (elementChanged || elementValue == empty) {
                    v.p_2 element = new v.p_2(beyondBoundsState, beyondBoundsInfo, reverseLayout, layoutDirection,
                            orientation);
                    composer.updateRememberedValue(element);
                    elementValue = element;
                }
                layoutModifier = layoutModifier.then((v.p_2) elementValue);
                composer.end(false);
            }
            // The final modifier adds state.n.i and the result of k0.c_2.S, which takes the fling
            // behaviour and state.g. u1.a_2.d then receives the item provider, that modifier,
            // state.p and the measure policy.
            u1.a_2.d(itemProvider, k0.c_2.S(layoutModifier.then(state.n.i), state, orientation, userScrollEnabled,
                    reverseLayout, flingBehavior, state.g, composer), state.p, measure, composer, 0);
            restartHorizontalArrangement = null;
            beyondBoundsItemCount = 0;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new u.k_2(modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled,
                    beyondBoundsItemCount, horizontalAlignment, verticalArrangement, restartVerticalAlignment, restartHorizontalArrangement, buildContent, changed,
                    changed1));
        }
    }
    /**
     * Credits and lyrics panel for play. It merges release and track credits into one line per
     * role, finds the lyric line reached at posMs through the side clock, and shows both in a
     * LazyColumn through NotesListContent.
     */
    public static final void NotesPanel(ActivePlay play, Lyrics lrc, long posMs, Modifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(953486417);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(play) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(lrc) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(posMs) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            List releaseCredits = play.releaseCredits;
            // Find the playing track by its artist/title key.
            Iterator trackIterator = play.releaseTracks.iterator();
            Object found;
            ReleaseTrack candidate;
            String artist;
            do {
                if (!trackIterator.hasNext()) {
                    found = null;
                    break;
                }
                found = trackIterator.next();
                candidate = (ReleaseTrack) found;
                artist = candidate.artist;
                // A track without its own artist is keyed with the play's artist, so a release
                // whose tracks carry no artist can still match play.trackKey. The loop ends with
                // found set to null when no key matches.
                if (artist == null) {
                    artist = play.artist;
                }
            } while (!Intrinsics.areEqual(TitleMatcher.trackKey(artist, candidate.title), play.trackKey));
            // With no matching track, trackCredits becomes the empty list, and only the release
            // credits are used.
            ReleaseTrack current = (ReleaseTrack) found;
            List trackCredits;
            if (current != null) {
                trackCredits = current.credits;
            } else {
                trackCredits = null;
            }
            List emptyList = CollectionsKt.emptyList();
            if (trackCredits == null) {
                trackCredits = emptyList;
            }
            Intrinsics.checkNotNullParameter(releaseCredits, "release");
            // Release credits come first, so a role spelled differently on the release and on the
            // track keeps the release spelling.
            List credits = trackCredits.isEmpty() ? CollectionsKt.plus(releaseCredits, emptyList)
                    : CollectionsKt.plus(releaseCredits, trackCredits);
            // Group names by role, case-insensitively, keeping the first spelling of each role.
            ArrayList roleKeys = new ArrayList<>();
            // roleKeys sets the order of the lines by first appearance. Each role's LinkedHashSet
            // drops a repeated name and keeps each name at its first position.
            LinkedHashMap namesByRole = new LinkedHashMap<>();
            HashMap labelByRole = new HashMap<>();
            Iterator creditIterator = credits.iterator();
            while (creditIterator.hasNext()) {
                Credit credit = (Credit) creditIterator.next();
                // Roles for which trim leaves an empty string are skipped entirely, along with their
                // names.
                String role = StringsKt.trim(credit.role).toString();
                if (role.length() == 0) {
                    continue;
                }
                String key = role.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
                if (!roleKeys.contains(key)) {
                    roleKeys.add(key);
                }
                labelByRole.putIfAbsent(key, role);
                Object namesValue = namesByRole.get(key);
                if (namesValue == null) {
                    namesValue = new LinkedHashSet<>();
                    namesByRole.put(key, namesValue);
                }
                AbstractCollection names = (LinkedHashSet) namesValue;
                String rawNames = credit.name;
                Iterable splitNames;
                // A role whose names string is blank still gets a line, with an empty names
                // string.
                if (StringsKt.isBlank(rawNames)) {
                    splitNames = emptyList;
                } else {
                    // Names are split on commas and each piece is put through trim; empty pieces are
                    // dropped. Example: "Producer: A, B" and "producer: B, C" give one line
                    // labelled "Producer" with "A, B, C".
                    Iterable parts = StringsKt.split(rawNames, new char[]{','}, false, 0);
                    ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String part : (Iterable<String>) parts) {
                        trimmed.add(StringsKt.trim(part).toString());
                    }
                    ArrayList nonEmpty = new ArrayList<>();
                    splitNames = nonEmpty;
                    for (Object part : trimmed) {
                        if (((String) part).length() > 0) {
                            nonEmpty.add(part);
                        }
                    }
                }
                for (String name : (Iterable<String>) splitNames) {
                    names.add(name);
                }
            }
            ArrayList creditLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(roleKeys, 10));
            // joinToString with ", " and a limit of -1 joins every name with no truncation.
            // Example: the names A, B, C give "A, B, C".
            for (String key : (ArrayList<String>) roleKeys) {
                String label = (String) labelByRole.get(key);
                if (label == null) {
                    label = key;
                }
                Set names = (Set) namesByRole.get(key);
                if (names == null) {
                    names = SetsKt.emptySet();
                }
                creditLines.add(new CreditLine(label, CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null)));
            }
            // Lyric times are compared with clock.offsetSeconds from the side clock, not with
            // posMs directly.
            SideClock clock = CommonHelpers.computeSideClock(play, posMs);
            // Index of the last lyric line that has started, -1 before the first.
            int lineIndex = -1;
            if (lrc != null) {
                List lines = (List) lrc.lines;
                if (!lines.isEmpty()) {
                    int size = lines.size();
                    for (int i = 0; i < size; i++) {
                        double time = ((LrcLine) lines.get(i)).timeSeconds;
                        // A line counts as started when its time is at most offsetSeconds + 0.05,
                        // and the scan stops at the first later line, so the lines must be in time
                        // order. Example: with an offset of 12.0 and lines at 3.0, 11.9, 12.04 and
                        // 12.1, lineIndex ends at 2.
                        if (time > clock.offsetSeconds + 0.05) {
                            break;
                        }
                        lineIndex = i;
                    }
                }
            }
            Lyrics shownLyrics;
            // shownLyrics is null both for missing lyrics and for lyrics whose isEmpty reports
            // true, so NotesListContent has a single null case. lineIndex is still computed from
            // lrc.lines.
            if (lrc != null && !lrc.isEmpty()) {
                shownLyrics = lrc;
            } else {
                shownLyrics = null;
            }
            t.b_2 startArrangement = t.j_2.a;
            t.g_2 spacing = new t.g_2(8);
            composer.startReplaceGroup(-597174444);
            // creditLines is a new list on every run of this body, so changedInstance sees a new
            // instance and NotesListContent is rebuilt each time. lineIndex and shownLyrics are
            // keys too.
            boolean contentChanged = composer.changedInstance(creditLines) | composer.changed(colors) | composer.changedInstance(shownLyrics)
                    | composer.changed(lineIndex);
            Object contentValue = composer.rememberedValue();
            if (contentChanged || contentValue == Composer.Companion.getEmpty()) {
                contentValue = new NotesListContent(creditLines, shownLyrics, colors, lineIndex);
                composer.updateRememberedValue(contentValue);
            }
            Function1 listContent = (Function1) contentValue;
            composer.end(false);
            // dirty >> 9 & 0xe moves the modifier's slot from 10–12 to 1–3, the LazyColumn's
            // modifier slot, and 0x6000 marks the fifth argument, the spacing, as static. The list
            // gets null for its state.
            LazyDslKt.LazyColumn(modifier, null, null, false, spacing, null, null, false, listContent, composer,
                    dirty >> 9 & 0xe | 0x6000, 238);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new AlbumScreenLambda(play, lrc, posMs, (app.modifier.ModifierHolder) modifier, changed, 1));
        }
    }

    /**
     * One setup row: a title and a status line on the left and, unless isHint is true, a tinted
     * button on the right that receives action. The status words and colour come from granted,
     * with special wording for the "Watcher running" title. defaults is a bit mask of omitted
     * arguments.
     */
    public static final void SetupCheckRow(String title, boolean granted, String detail, Function0 action,
            boolean isHint, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1269282242);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(granted) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(detail) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(action) ? 2048 : 1024;
        }
        // Bit 0x10 of defaults marks the fifth argument, isHint, as omitted. Its slot is then set
        // to 6 without asking the composer, and the body replaces isHint with its default of
        // false.
        int hintDefaulted = defaults & 0x10;
        if (hintDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(isHint) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (hintDefaulted != 0) {
                isHint = false;
            }
            Modifier fillWidth = androidx.compose.foundation.layout.c_2.d(V.l_2.a, 1.0F);
            V.f_2 centerVertically = V.b_2.n;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(t.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = V.a_2.d(composer, fillWidth);
            s0.n_2 factory = s0.i_2.b;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            s0.h_2 setPolicy = s0.i_2.e;
            J.d_2.R(composer, setPolicy, rowPolicy);
            s0.h_2 setLocals = s0.i_2.d;
            J.d_2.R(composer, setLocals, rowLocals);
            s0.h_2 setHash = s0.i_2.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                C.j_2.s(rowHash, composer, rowHash, setHash);
            }
            s0.h_2 setModifier = s0.i_2.c;
            J.d_2.R(composer, setModifier, rowModifier);
            Modifier textModifier = androidx.compose.foundation.layout.b_2.i(O_2.a(1.0F), 0.0F, 0.0F, 8, 0.0F, 11);
            t.v_2 columnPolicy = t.t_2.a(t.j_2.b, V.b_2.p, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = V.a_2.d(composer, textModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, setPolicy, columnPolicy);
            J.d_2.R(composer, setLocals, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                C.j_2.s(columnHash, composer, columnHash, setHash);
            }
            J.d_2.R(composer, setModifier, columnModifier);
            TextKt.Text(title, null, UiTokens.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, dirty & 0xe | 0x180, 0, 131066);
            // Example: the title "Watcher running" reads "Running" when granted is true and "Not
            // running" when false. Any other title reads "Granted" or "Not granted". The colour is
            // the positive token when granted and the accent token otherwise.
            TextKt.Text(title.equals("Watcher running") && granted ? "Running"
                    : title.equals("Watcher running") ? "Not running" : granted ? "Granted" : "Not granted", null,
                    granted ? UiTokens.positive : UiTokens.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 0, 0, 131066);
            composer.end(true);
            composer.startReplaceGroup(-245645955);
            if (!isHint) {
                // When granted, the button reads "Open settings"; otherwise it shows detail. dirty
                // >> 6 & 0x70 moves action's slot from 10–12 to 4–6, the button's slot for its
                // callback.
                app.ui5.Buttons.tintedButton(granted ? "Open settings" : detail, action, null, false, 0L, composer, dirty >> 6 & 0x70,
                        28);
            }
            composer.end(false);
            composer.end(true);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SetupCheckRowRestart(title, granted, detail, action, isHint, changed, defaults));
        }
    }

    /**
     * Settings page in two columns inside a padded row. The left column holds headings, help
     * notes, a debug-log button and collection sync. The right column holds the token and username
     * fields, three sliders, the style chips, and StylusSection, SpotifySection and WiimSection.
     * Its 29 arguments spread over three change words of ten, ten and nine slots.
     */
    public static final void SettingsScreen(UserSettings settings, double stylusHours, Function1 onToken,
            Function1 onUsername, Function1 onSilence, Function1 onSensitivity, Function1 onVisualizerContrast,
            Function1 onVisualizerStyle, Function1 onStylusRated, Function1 onSpotifyAutoOpen, Function1 onSpotifyModes,
            Function0 onOpenLog, CollectionState collection, Function0 onSyncCollection, SetupState wiim,
            Function1 onWiimHost, Function1 onWiimAutoOpen, Function1 onWiimTrigger, Function0 onTestWiim,
            Function0 onCaptureInput, Function0 onScanWiim, Function1 onPickDevice, Function0 onFullScreenIntentSettings,
            Function0 onOverlaySettings, Function0 onBatterySettings, Function0 onNotificationSettings,
            Function0 onSimulateSwitch, Function0 onRefreshSetup, Modifier modifier, Composer composer, int changed,
            int changed1, int changed2) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(onToken, "onToken");
        Intrinsics.checkNotNullParameter(onUsername, "onUsername");
        Intrinsics.checkNotNullParameter(onSilence, "onSilence");
        Intrinsics.checkNotNullParameter(onSensitivity, "onSensitivity");
        Intrinsics.checkNotNullParameter(onVisualizerContrast, "onVisualizerContrast");
        Intrinsics.checkNotNullParameter(onVisualizerStyle, "onVisualizerStyle");
        Intrinsics.checkNotNullParameter(onStylusRated, "onStylusRated");
        Intrinsics.checkNotNullParameter(onSpotifyAutoOpen, "onSpotifyAutoOpen");
        Intrinsics.checkNotNullParameter(onSpotifyModes, "onSpotifyModes");
        Intrinsics.checkNotNullParameter(onOpenLog, "onOpenLog");
        Intrinsics.checkNotNullParameter(collection, "collection");
        Intrinsics.checkNotNullParameter(onSyncCollection, "onSyncCollection");
        Intrinsics.checkNotNullParameter(wiim, "wiim");
        Intrinsics.checkNotNullParameter(onWiimHost, "onWiimHost");
        Intrinsics.checkNotNullParameter(onWiimAutoOpen, "onWiimAutoOpen");
        Intrinsics.checkNotNullParameter(onWiimTrigger, "onWiimTrigger");
        Intrinsics.checkNotNullParameter(onTestWiim, "onTestWiim");
        Intrinsics.checkNotNullParameter(onCaptureInput, "onCaptureInput");
        Intrinsics.checkNotNullParameter(onScanWiim, "onScanWiim");
        Intrinsics.checkNotNullParameter(onPickDevice, "onPickDevice");
        Intrinsics.checkNotNullParameter(onFullScreenIntentSettings, "onFullScreenIntentSettings");
        Intrinsics.checkNotNullParameter(onOverlaySettings, "onOverlaySettings");
        Intrinsics.checkNotNullParameter(onBatterySettings, "onBatterySettings");
        Intrinsics.checkNotNullParameter(onNotificationSettings, "onNotificationSettings");
        Intrinsics.checkNotNullParameter(onSimulateSwitch, "onSimulateSwitch");
        Intrinsics.checkNotNullParameter(onRefreshSetup, "onRefreshSetup");
        composer.startRestartGroup(327778310);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(settings) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            Object previous = composer.rememberedValue();
            int hoursFlag;
            // stylusHours is a double, so its change is tracked through a remembered slot holding
            // the last value rather than composer.changed. A value equal to the stored Double
            // gives 16 (unchanged); otherwise the new value is stored and the slot gets 32
            // (changed). On first composition no Double is stored yet, so it reads as changed.
            if (previous instanceof Double && stylusHours == ((Number) previous).doubleValue()) {
                hoursFlag = 16;
            } else {
                composer.updateRememberedValue(stylusHours);
                hoursFlag = 32;
            }
            dirty |= hoursFlag;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onToken) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onUsername) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSilence) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onSensitivity) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onVisualizerContrast) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onVisualizerStyle) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onStylusRated) ? 67108864 : 33554432;
        }
        int dirty0 = (changed & 0x30000000) == 0 ? dirty | (composer.changedInstance(onSpotifyAutoOpen) ? 536870912 : 268435456)
                : dirty;
        int dirtyB;
        if ((changed1 & 6) == 0) {
            dirtyB = changed1 | (composer.changedInstance(onSpotifyModes) ? 4 : 2);
        } else {
            dirtyB = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyB |= composer.changedInstance(onOpenLog) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyB |= composer.changed(collection) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyB |= composer.changedInstance(onSyncCollection) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirtyB |= composer.changedInstance(wiim) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirtyB |= composer.changedInstance(onWiimHost) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirtyB |= composer.changedInstance(onWiimAutoOpen) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirtyB |= composer.changedInstance(onWiimTrigger) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirtyB |= composer.changedInstance(onTestWiim) ? 67108864 : 33554432;
        }
        int dirty1 = (changed1 & 0x30000000) == 0 ? dirtyB | (composer.changedInstance(onCaptureInput) ? 536870912 : 268435456)
                : dirtyB;
        int dirtyC;
        if ((changed2 & 6) == 0) {
            // The negated form yields the same values as the other slots: 4 when onScanWiim is a
            // new instance, 2 when it is the same.
            dirtyC = changed2 | (!composer.changedInstance(onScanWiim) ? 2 : 4);
        } else {
            dirtyC = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            dirtyC |= !composer.changedInstance(onPickDevice) ? 16 : 32;
        }
        if ((changed2 & 0x180) == 0) {
            dirtyC |= !composer.changedInstance(onFullScreenIntentSettings) ? 128 : 256;
        }
        if ((changed2 & 0xc00) == 0) {
            dirtyC |= composer.changedInstance(onOverlaySettings) ? 2048 : 1024;
        }
        if ((changed2 & 0x6000) == 0) {
            dirtyC |= composer.changedInstance(onBatterySettings) ? 16384 : 8192;
        }
        if ((0x30000 & changed2) == 0) {
            dirtyC |= composer.changedInstance(onNotificationSettings) ? 131072 : 65536;
        }
        if ((changed2 & 0x180000) == 0) {
            dirtyC |= composer.changedInstance(onSimulateSwitch) ? 1048576 : 524288;
        }
        if ((changed2 & 0xc00000) == 0) {
            dirtyC |= composer.changedInstance(onRefreshSetup) ? 8388608 : 4194304;
        }
        int dirty2 = (changed2 & 0x6000000) == 0 ? dirtyC | (composer.changed(modifier) ? 67108864 : 33554432) : dirtyC;
        // The skip test spans all three words, 29 slots in all. Each slot must read 2 or 6, with
        // bit 0 clear in every word.
        if ((dirty0 & 0x12492493) == 306783378 && (dirty1 & 0x12492493) == 306783378
                && (dirty2 & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillSize = androidx.compose.foundation.layout.c_2.c(modifier);
            float edge = 28;
            float columnGap = 40;
            Modifier padded = androidx.compose.foundation.layout.b_2.h(fillSize, edge, edge, columnGap, 20);
            t.g_2 rowSpacing = t.j_2.g(columnGap);
            V.f_2 top = V.b_2.m;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, top, composer, 6);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = V.a_2.d(composer, padded);
            s0.n_2 rowFactory = s0.i_2.a();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, s0.i_2.c(), rowPolicy);
            J.d_2.R(composer, s0.i_2.e(), rowLocals);
            s0.h_2 rowSetHash = s0.i_2.b();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                C.j_2.s(rowHash, composer, rowHash, rowSetHash);
            }
            J.d_2.R(composer, s0.i_2.d(), rowModifier);
            V.l_2 base = V.l_2.a;
            // Left column: notes and actions, scrolling on its own.
            Modifier leftModifier = a.a_2.X(O_2.a(0.9F), a.a_2.S(composer));
            t.d_2 topArrangement = t.j_2.b;
            V.e_2 start = V.b_2.p;
            t.v_2 leftPolicy = t.t_2.a(topArrangement, start, composer, 0);
            int leftHash = composer.getCompoundKeyHash();
            CompositionLocalMap leftLocals = composer.getCurrentCompositionLocalMap();
            Modifier leftNodeModifier = V.a_2.d(composer, leftModifier);
            s0.n_2 leftFactory = s0.i_2.a();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(leftFactory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, s0.i_2.c(), leftPolicy);
            J.d_2.R(composer, s0.i_2.e(), leftLocals);
            s0.h_2 leftSetHash = s0.i_2.b();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), leftHash)) {
                C.j_2.s(leftHash, composer, leftHash, leftSetHash);
            }
            J.d_2.R(composer, s0.i_2.d(), leftNodeModifier);
            TextKt.Text("ON THIS TABLET", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    UiTokens.eyebrowStyle(), composer, 6, 1572864, 65534);
            G0.r_2 displayFamily = UiTokens.displayFamily;
            long titleSize = TextUnits.sp(56);
            long primaryText = UiTokens.primaryText;
            TextKt.Text("Settings", null, primaryText, titleSize, null, null, displayFamily, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 1576326, 0, 130994);
            Modifier firstNoteModifier = androidx.compose.foundation.layout.b_2.i(base, 0.0F, 16, 0.0F, 0.0F, 13);
            long secondaryText = UiTokens.secondaryText();
            ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextKt.Text("The Discogs token is stored in DataStore on this device. It is sent only as the Authorization header to api.discogs.com, and it is never written into the project.",
                    firstNoteModifier, secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(localTypography)).j, composer, 438, 0, 65528);
            float noteGap = 12;
            TextKt.Text("Generate a personal token at discogs.com/settings/developers. A username is optional; when it is set, a copy in that collection is preferred over the first database hit.",
                    androidx.compose.foundation.layout.b_2.i(base, 0.0F, noteGap, 0.0F, 0.0F, 13),
                    UiTokens.secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 438, 0, 131064);
            TextKt.Text("Recognition uses the unofficial Shazam discovery endpoint. If the room tone never lets a side end, lower sensitivity. If a quiet passage flips the record early, raise sensitivity or the silence time.",
                    androidx.compose.foundation.layout.b_2.i(base, 0.0F, noteGap, 0.0F, 0.0F, 13),
                    UiTokens.secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 438, 0, 131064);
            TextKt.Text("Shazam tries stay off the Now screen. Open the debug log for the last sample, match, or error.",
                    androidx.compose.foundation.layout.b_2.i(base, 0.0F, noteGap, 0.0F, 0.0F, 13),
                    UiTokens.secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 438, 0, 131064);
            // dirty1 & 0x70 passes onOpenLog's slot, which is the button's callback slot, and
            // 0x186 marks the label and the modifier as static.
            app.ui5.Buttons.tintedButton("Debug log", onOpenLog, androidx.compose.foundation.layout.b_2.i(base, 0.0F, 8, 0.0F, 0.0F, 13),
                    false, 0L, composer, dirty1 & 0x70 | 0x186, 24);
            boolean syncing = collection.syncing;
            // The sync button reads "Syncing collection…" and gets false as its fourth argument
            // while collection.syncing is true. dirty1 >> 6 & 0x70 moves onSyncCollection's slot
            // from 10–12 to 4–6.
            app.ui5.Buttons.tintedButton(syncing ? "Syncing collection\u2026" : "Sync collection", onSyncCollection, null, !syncing, 0L,
                    composer, dirty1 >> 6 & 0x70, 20);
            // The collection status text is drawn every time, even when it is empty, directly
            // under the sync button.
            TextKt.Text(collection.status, null, UiTokens.secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 384, 0, 131066);
            composer.endNode();
            // Right column: the editable settings.
            Modifier rightModifier = a.a_2.X(O_2.a(1.1F), a.a_2.S(composer));
            t.v_2 rightPolicy = t.t_2.a(t.j_2.g(18), start, composer, 6);
            int rightHash = composer.getCompoundKeyHash();
            CompositionLocalMap rightLocals = composer.getCurrentCompositionLocalMap();
            Modifier rightNodeModifier = V.a_2.d(composer, rightModifier);
            s0.n_2 rightFactory = s0.i_2.a();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(rightFactory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, s0.i_2.c(), rightPolicy);
            J.d_2.R(composer, s0.i_2.e(), rightLocals);
            s0.h_2 rightSetHash = s0.i_2.b();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rightHash)) {
                C.j_2.s(rightHash, composer, rightHash, rightSetHash);
            }
            J.d_2.R(composer, s0.i_2.d(), rightNodeModifier);
            // dirty0 >> 3 & 0x70 moves onToken's slot from 7–9 to TokenField's 4–6. The token's
            // slot stays 0, so TokenField compares the string itself. UsernameField below gets
            // onUsername's slot moved from 10–12 in the same way.
            TokenField(settings.discogsToken, onToken, composer, dirty0 >> 3 & 0x70);
            UsernameField(settings.discogsUsername, onUsername, composer, dirty0 >> 6 & 0x70);
            TextKt.Text("Silence before a side is over", null, primaryText, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, ((Typography) composer.consume(localTypography)).h, composer, 390, 0, 65530);
            int silenceSeconds = settings.silenceSeconds;
            TextKt.Text(silenceSeconds + " seconds", null, UiTokens.secondaryText(), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            composer.startReplaceGroup(79719594);
            // The slider shows a local float state seeded from silenceSeconds and reseeded only
            // when the saved value changes. Dragging goes to ValueStateSetter on that state.
            // SliderCommit, holding onSilence and the state, is the slider's finish callback, and
            // the value range is 5 to 90.
            boolean silenceChanged = composer.changed(silenceSeconds);
            Object silenceValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (silenceChanged || silenceValue == empty) {
                silenceValue = J.d_2.K((float) silenceSeconds);
                composer.updateRememberedValue(silenceValue);
            }
            MutableState silenceState = (MutableState) silenceValue;
            composer.endReplaceGroup();
            float silencePosition = ((Number) silenceState.getValue()).floatValue();
            R2.a_2 silenceRange = new R2.a_2(5.0F, 90.0F);
            composer.startReplaceGroup(79725059);
            boolean silenceSetterChanged = composer.changed(silenceState);
            Object silenceSetterValue = composer.rememberedValue();
            if (silenceSetterChanged || silenceSetterValue == empty) {
                silenceSetterValue = new ValueStateSetter(silenceState, 0);
                composer.updateRememberedValue(silenceSetterValue);
            }
            Function1 onSilenceDrag = (Function1) silenceSetterValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(79726929);
            // The commit handler is rebuilt when onSilence's slot (13–15) reads 4, or when the
            // local state object changes, which happens each time silenceSeconds changes and the
            // state is reseeded.
            boolean silenceCommitChanged = (dirty0 & 0xe000) == 16384 | composer.changed(silenceState);
            Object silenceCommitValue = composer.rememberedValue();
            if (silenceCommitChanged || silenceCommitValue == empty) {
                silenceCommitValue = new SliderCommit(onSilence, silenceState, 0);
                composer.updateRememberedValue(silenceCommitValue);
            }
            Function0 onSilenceDone = (Function0) silenceCommitValue;
            composer.endReplaceGroup();
            SliderKt.Slider(silencePosition, onSilenceDrag, null, false, silenceRange, 0, onSilenceDone, null, null, composer,
                    0, -1);
            Object[] gateArgs = new Object[1];
            float sensitivity = settings.sensitivity;
            // Higher sensitivity lowers the RMS gate from 0.06 towards 0.003.
            double gate = 0.06 - RangesKt.coerceIn(sensitivity, 0.0F, 1.0F) * 0.056999999999999995;
            TextKt.Text("Sensitivity", null, primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(localTypography)).h, composer, 390, 0, 65530);
            Locale locale = Locale.US;
            gateArgs[0] = gate;
            // Locale.US keeps a point as the decimal separator. The gate reads 0.060 at
            // sensitivity 0 and 0.003 at 1, and values outside 0–1 are clamped first, so 1.4 reads
            // the same as 1.
            TextKt.Text(C.j_2.j("Gate at ", String.format(locale, "%.3f", Arrays.copyOf(gateArgs, 1)),
                    " RMS. Higher hears quieter music."), null, UiTokens.secondaryText(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            // The sensitivity slider repeats the silence pattern over a range of 0 to 1, with its
            // commit keyed on onSensitivity's slot at bits 16–18.
            composer.startReplaceGroup(79740858);
            boolean sensitivityChanged = composer.changed(sensitivity);
            Object sensitivityValue = composer.rememberedValue();
            if (sensitivityChanged || sensitivityValue == empty) {
                sensitivityValue = J.d_2.K(sensitivity);
                composer.updateRememberedValue(sensitivityValue);
            }
            MutableState sensitivityState = (MutableState) sensitivityValue;
            composer.endReplaceGroup();
            float sensitivityPosition = ((Number) sensitivityState.getValue()).floatValue();
            R2.a_2 unitRange = new R2.a_2(0.0F, 1.0F);
            composer.startReplaceGroup(79745959);
            boolean sensitivitySetterChanged = composer.changed(sensitivityState);
            Object sensitivitySetterValue = composer.rememberedValue();
            if (sensitivitySetterChanged || sensitivitySetterValue == empty) {
                sensitivitySetterValue = new ValueStateSetter(sensitivityState, 5);
                composer.updateRememberedValue(sensitivitySetterValue);
            }
            Function1 onSensitivityDrag = (Function1) sensitivitySetterValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(79747953);
            boolean sensitivityCommitChanged = (dirty0 & 0x70000) == 131072 | composer.changed(sensitivityState);
            Object sensitivityCommitValue = composer.rememberedValue();
            if (sensitivityCommitChanged || sensitivityCommitValue == empty) {
                sensitivityCommitValue = new SliderCommit(onSensitivity, sensitivityState, 1);
                composer.updateRememberedValue(sensitivityCommitValue);
            }
            Function0 onSensitivityDone = (Function0) sensitivityCommitValue;
            composer.endReplaceGroup();
            SliderKt.Slider(sensitivityPosition, onSensitivityDrag, null, false, unitRange, 0, onSensitivityDone, null, null,
                    composer, 0, -1);
            TextKt.Text("Visualizer contrast", null, primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, ((Typography) composer.consume(localTypography)).h, composer, 390, 0, 65530);
            TextKt.Text("Higher needs a louder peak to fill the bars. Quiet passages and room tone stay low.", null,
                    UiTokens.secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 390, 0, 131066);
            // The contrast slider repeats the same pattern over 0 to 1 and commits through
            // onVisualizerContrast, whose slot sits at bits 19–21.
            composer.startReplaceGroup(79760200);
            boolean contrastChanged = composer.changed(settings.visualizerContrast);
            Object contrastValue = composer.rememberedValue();
            if (contrastChanged || contrastValue == empty) {
                contrastValue = J.d_2.K(settings.visualizerContrast);
                composer.updateRememberedValue(contrastValue);
            }
            MutableState contrastState = (MutableState) contrastValue;
            composer.endReplaceGroup();
            float contrastPosition = ((Number) contrastState.getValue()).floatValue();
            R2.a_2 contrastRange = new R2.a_2(0.0F, 1.0F);
            composer.startReplaceGroup(79765636);
            boolean contrastSetterChanged = composer.changed(contrastState);
            Object contrastSetterValue = composer.rememberedValue();
            if (contrastSetterChanged || contrastSetterValue == empty) {
                contrastSetterValue = new ValueStateSetter(contrastState, 6);
                composer.updateRememberedValue(contrastSetterValue);
            }
            Function1 onContrastDrag = (Function1) contrastSetterValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(79767541);
            boolean contrastCommitChanged = (dirty0 & 0x380000) == 1048576 | composer.changed(contrastState);
            Object contrastCommitValue = composer.rememberedValue();
            if (contrastCommitChanged || contrastCommitValue == empty) {
                contrastCommitValue = new SliderCommit(onVisualizerContrast, contrastState, 2);
                composer.updateRememberedValue(contrastCommitValue);
            }
            Function0 onContrastDone = (Function0) contrastCommitValue;
            composer.endReplaceGroup();
            SliderKt.Slider(contrastPosition, onContrastDrag, null, false, contrastRange, 0, onContrastDone, null, null,
                    composer, 0, -1);
            TextKt.Text("Visualizer style", null, primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, ((Typography) composer.consume(localTypography)).h, composer, 390, 0, 65530);
            TextKt.Text("Bars are the solid columns. Segmented is a stacked LED meter with a peak-hold tick.", null,
                    UiTokens.secondaryText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 390, 0, 131066);
            RowMeasurePolicy chipPolicy = RowKt.rowMeasurePolicy(t.j_2.g(10), top, composer, 6);
            int chipHash = composer.getCompoundKeyHash();
            CompositionLocalMap chipLocals = composer.getCurrentCompositionLocalMap();
            Modifier chipModifier = V.a_2.d(composer, base);
            s0.n_2 chipFactory = s0.i_2.a();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(chipFactory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, s0.i_2.c(), chipPolicy);
            J.d_2.R(composer, s0.i_2.e(), chipLocals);
            s0.h_2 chipSetHash = s0.i_2.b();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chipHash)) {
                C.j_2.s(chipHash, composer, chipHash, chipSetHash);
            }
            J.d_2.R(composer, s0.i_2.d(), chipModifier);
            VisualStyle bars = VisualStyle.BARS;
            boolean barsSelected = settings.visualizerStyle == bars;
            composer.startReplaceGroup(1287647517);
            // styleFlag is onVisualizerStyle's slot, bits 22–24. Both chip handlers, StyleSelector
            // 0 next to "Bars" and StyleSelector 1 next to "Segmented", are rebuilt only when that
            // slot reads 4. A chip is selected when settings.visualizerStyle is exactly its enum
            // value.
            int styleFlag = dirty0 & 0x1c00000;
            int barsChanged = styleFlag == 8388608 ? 1 : 0;
            Object barsValue = composer.rememberedValue();
            if (barsChanged != 0 || barsValue == empty) {
                barsValue = new StyleSelector(0, onVisualizerStyle);
                composer.updateRememberedValue(barsValue);
            }
            Function0 onBars = (Function0) barsValue;
            composer.endReplaceGroup();
            app.ui5.Buttons.primaryButton(6, composer, onBars, null, "Bars", barsSelected);
            VisualStyle segmented = VisualStyle.SEGMENTED;
            boolean segmentedSelected = settings.visualizerStyle == segmented;
            composer.startReplaceGroup(1287655618);
            int segmentedChanged = styleFlag == 8388608 ? 1 : 0;
            Object segmentedValue = composer.rememberedValue();
            if (segmentedChanged != 0 || segmentedValue == empty) {
                segmentedValue = new StyleSelector(1, onVisualizerStyle);
                composer.updateRememberedValue(segmentedValue);
            }
            Function0 onSegmented = (Function0) segmentedValue;
            composer.endReplaceGroup();
            app.ui5.Buttons.primaryButton(6, composer, onSegmented, null, "Segmented", segmentedSelected);
            composer.endNode();
            int settingsFlag = dirty0 & 0xe;
            // StylusSection's flags keep the settings and stylusHours slots at 1–6 (dirty0 & 0x7e)
            // and move onStylusRated from 25–27 to 7–9.
            StylusSection(settings, stylusHours, onStylusRated, composer, dirty0 & 0x7e | dirty0 >> 18 & 0x380);
            // SpotifySection gets the settings slot as it is, onSpotifyAutoOpen moved from 28–30
            // to 4–6, and onSpotifyModes moved from dirty1's 1–3 to 7–9.
            SpotifySection(settings, onSpotifyAutoOpen, onSpotifyModes, composer,
                    dirty0 >> 24 & 0x70 | settingsFlag | dirty1 << 6 & 0x380);
            // In WiimSection's first word, dirty1 >> 9 brings wiim (13–15) to 4–6, onWiimHost to
            // 7–9, onWiimAutoOpen to 10–12, onWiimTrigger to 13–15, onTestWiim to 16–18 and
            // onCaptureInput to 19–21. dirty2 << 21 brings onScanWiim, onPickDevice and
            // onFullScreenIntentSettings to 22–30. The second word, dirty2 >> 9 & 0xfffe, moves
            // the five remaining callbacks from 10–24 to 1–15.
            int wiimFlags = dirty1 >> 9;
            int laterFlags = dirty2 << 21;
            WiimSection(settings, wiim, onWiimHost, onWiimAutoOpen, onWiimTrigger, onTestWiim, onCaptureInput,
                    onScanWiim, onPickDevice, onFullScreenIntentSettings, onOverlaySettings, onBatterySettings,
                    onNotificationSettings, onSimulateSwitch, onRefreshSetup, composer,
                    wiimFlags & 0x380000 | (wiimFlags & 0x70 | settingsFlag | wiimFlags & 0x380 | wiimFlags & 0x1c00
                    | 0xe000 & wiimFlags | 0x70000 & wiimFlags) | 0x1c00000 & laterFlags | 0xe000000 & laterFlags
                    | laterFlags & 0x70000000, dirty2 >> 9 & 0xfffe);
            // These two endNode calls close the right column and then the outer row; the left
            // column was closed before the right one opened.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SettingsScreenRestart(settings, stylusHours, onToken, onUsername, onSilence,
                    onSensitivity, onVisualizerContrast, onVisualizerStyle, onStylusRated, onSpotifyAutoOpen,
                    onSpotifyModes, onOpenLog, collection, onSyncCollection, wiim, onWiimHost, onWiimAutoOpen,
                    onWiimTrigger, onTestWiim, onCaptureInput, onScanWiim, onPickDevice, onFullScreenIntentSettings,
                    onOverlaySettings, onBatterySettings, onNotificationSettings, onSimulateSwitch, onRefreshSetup,
                    modifier, changed, changed1, changed2));
        }
    }

    /**
     * Card of permission rows fed from wiim, plus the watcher row and fixed help text.
     */
    public static final void SetupChecklist(SetupState wiim, Function0 onOverlay, Function0 onFullScreenIntent,
            Function0 onBattery, Function0 onNotifications, Composer composer, int changed) {
        composer.startRestartGroup(-574752377);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(wiim) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onOverlay) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onFullScreenIntent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onBattery) ? 2048 : 1024;
        }
        int dirtyAll = (changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onNotifications) ? 16384 : 8192) : dirty;
        // Same skip test as above, over five slots: 0x2493 against 9362.
        if ((dirtyAll & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillWidth = androidx.compose.foundation.layout.c_2.d(V.l_2.a, 1.0F);
            y.d_2 shape = UiTokens.cardShape;
            // The card spans the full width, with UiTokens.cardShape for its fill and its border
            // and a padding of 14. Its 1-wide border uses the same fixed colour that DeviceRow
            // gives an unselected device.
            Modifier filled = androidx.compose.foundation.a_2.b(k0.c_2.n(fillWidth, shape), UiTokens.cardFill, I_2.a_3);
            long borderColor = I_2.d(4287265384L);
            SolidColor borderBrush = new SolidColor(borderColor);
            Modifier cardModifier = androidx.compose.foundation.layout.b_2.e(
                    filled.then(new BorderModifierNodeElement(1, borderBrush, shape)), 14);
            t.b_2 startArrangement = t.j_2.a;
            t.v_2 columnPolicy = t.t_2.a(new t.g_2(8), V.b_2.p, composer, 6);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = V.a_2.d(composer, cardModifier);
            s0.n_2 factory = s0.i_2.b;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, s0.i_2.e, columnPolicy);
            J.d_2.R(composer, s0.i_2.d, columnLocals);
            s0.h_2 setHash = s0.i_2.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                C.j_2.s(columnHash, composer, columnHash, setHash);
            }
            J.d_2.R(composer, s0.i_2.c, columnModifier);
            ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle headingStyle = ((Typography) composer.consume(localTypography)).h;
            TextKt.Text("Setup checklist", null, UiTokens.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, headingStyle, composer, 390, 0, 65530);
            long mutedText = UiTokens.mutedText;
            TextKt.Text("Every row should say Granted / Running. The watcher is a separate always-on service from the microphone.",
                    null, mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    390, 0, 131066);
            // Each row's flags move its callback's slot into SetupCheckRow's action slot, 10–12.
            // onOverlay comes from 4–6 by << 6, onFullScreenIntent from 7–9 by << 3, onBattery is
            // already at 10–12, and onNotifications comes from 13–15 by >> 3. 0x186 marks title
            // and detail static, granted's slot stays 0, and defaults 16 leaves isHint at false.
            SetupCheckRow("Display over other apps", wiim.overlayAllowed, "Allow overlay", onOverlay, false, composer,
                    dirtyAll << 6 & 0x1c00 | 0x186, 16);
            SetupCheckRow("Full-screen notifications", wiim.fullScreenIntentAllowed, "Allow wake", onFullScreenIntent,
                    false, composer, dirtyAll << 3 & 0x1c00 | 0x186, 16);
            SetupCheckRow("Battery: Unrestricted", wiim.batteryUnrestricted, "Allow unrestricted", onBattery, false,
                    composer, dirtyAll & 0x1c00 | 0x186, 16);
            SetupCheckRow("Notifications allowed", wiim.notificationsAllowed, "Allow notifications", onNotifications,
                    false, composer, dirtyAll >> 3 & 0x1c00 | 0x186, 16);
            composer.startReplaceGroup(-486932368);
            // The no-op action is remembered once with no key, so the hint row keeps one
            // NoOpActions instance.
            Object noOpValue = composer.rememberedValue();
            if (noOpValue == Composer.Companion.getEmpty()) {
                noOpValue = new NoOpActions(9);
                composer.updateRememberedValue(noOpValue);
            }
            Function0 noOp = (Function0) noOpValue;
            composer.end(false);
            // 28038 is 0x6D86: the title, detail, action and isHint slots all read 6 (static), and
            // granted's slot is 0, so only wiim.watcherRunning is compared. isHint true hides the
            // row's button.
            SetupCheckRow("Watcher running", wiim.watcherRunning, "See notification", noOp, true, composer, 28038, 0);
            TextKt.Text("On the tablet: Settings \u2192 System \u2192 Developer options \u2192 Stay awake (while charging). Screen lock: None or Swipe so a PIN does not sit in front of the app. Pixel Hub Mode can cover this app when the tablet is locked on the dock \u2014 leave it unlocked, or grant the rows above so a trigger can show over the lock screen.",
                    null, mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    390, 0, 131066);
            TextKt.Text("Optional adb (verified):  adb shell dumpsys deviceidle whitelist +com.vinylnowplaying   \u00b7   adb shell cmd appops set com.vinylnowplaying SYSTEM_ALERT_WINDOW allow   \u00b7   adb shell cmd appops set com.vinylnowplaying RUN_ANY_IN_BACKGROUND allow   \u00b7   adb shell settings put global stay_on_while_plugged_in 7   \u00b7   adb shell pm grant com.vinylnowplaying android.permission.POST_NOTIFICATIONS",
                    null, mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(localTypography)).l, composer, 390, 0, 65530);
            composer.end(true);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SetupChecklistRestart(wiim, onOverlay, onFullScreenIntent, onBattery, onNotifications,
                    changed));
        }
    }

    /**
     * Meter header showing the side label ("THIS SIDE" when null), a bar scaled by how far
     * hud.rms sits above the noise floor, and optionally the seconds left.
     */
    public static final void LiveMeter(String sideLabel, ListenHud hud, Double secondsLeft, Modifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(-259425064);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(sideLabel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(hud) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(secondsLeft) ? 256 : 128;
        }
        // Skip test over four slots, with the modifier's slot folded in inside the condition
        // before 0x493 is compared with 1170.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changed(modifier) ? 2048 : 1024) : dirty) & 0x493) == 1170
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            // The baseline is raised to at least 0.0004, and 1e-05 is added to both sides of the
            // ratio, so a zero level never reaches the log. Example: rms 0.002 over a floor of
            // 0.0004 is about 13.8 dB and fills 0.86; rms 0.0025 is about 15.7 dB and fills 0.98.
            // Anything at or below the floor gives 0.
            double floor = RangesKt.coerceAtLeast(hud.baseline, 0.0004);
            // Level above the noise floor in dB, mapped so 16 dB fills the meter.
            float fill = RangesKt.coerceIn((float) (Math.log((hud.rms + 1e-05) / (floor + 1e-05)) * 20.0 / Math.log(10.0)
                    / 16.0), 0.0F, 1.0F);
            V.f_2 centerVertically = V.b_2.n;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(t.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = V.a_2.d(composer, modifier);
            s0.n_2 factory = s0.i_2.b;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, s0.i_2.e, rowPolicy);
            J.d_2.R(composer, s0.i_2.d, rowLocals);
            s0.h_2 setHash = s0.i_2.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                C.j_2.s(rowHash, composer, rowHash, setHash);
            }
            J.d_2.R(composer, s0.i_2.c, rowModifier);
            // The label reads "SIDE " plus sideLabel, for example "SIDE B", at 15 sp with 1.6 sp
            // letter spacing.
            TextKt.Text(sideLabel != null ? "SIDE ".concat(sideLabel) : "THIS SIDE", null, colors.paper,
                    TextUnits.sp(15), null, null, null, TextUnits.sp(1.6f), null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 12585984, 0, 130930);
            V.l_2 base = V.l_2.a;
            float gap = 8;
            t.c_2.b(composer, androidx.compose.foundation.layout.c_2.l(base, gap));
            // The bar's size value grows from gap (8) at fill 0 to 12 at fill 1. Its colour call
            // gets paper with 0.45 + 0.55 × fill, running from 0.45 to 1.0.
            t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.i(base, 4 * fill + gap),
                    c0.r_2.b(colors.paper, fill * 0.55F + 0.45F), y.e_2.a), composer, 0);
            composer.startReplaceGroup(-1174990893);
            // The numeric readout and its spacer appear only when secondsLeft is non-null. The tabular
            // style keeps digit widths steady while the value changes.
            if (secondsLeft != null) {
                t.c_2.b(composer, androidx.compose.foundation.layout.c_2.l(base, gap));
                // formatSeconds rounds up, so 65.2 seconds left reads "1:06".
                String timeLeft = formatSeconds(secondsLeft);
                long textSize = TextUnits.sp(15);
                long letterSpacing = TextUnits.sp(1.6f);
                TextStyle tabularStyle = new TextStyle(0L, 0L, null, null, "tnum", 0L, 0, 0L, 16777151);
                TextKt.Text(timeLeft, null, colors.paper, textSize, null, null, null, letterSpacing, null, null, 0L, 0,
                        false, 0, 0, null, tabularStyle, composer, 12585984, 1572864, 65394);
            }
            composer.end(false);
            composer.end(true);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ReadoutRestarts(sideLabel, hud, secondsLeft, modifier, changed, 2));
        }
    }

    /**
     * Draws a heading, then a row with a label and a control bound to settings.spotifyAutoOpen,
     * then a single-line modes field. The field's text is local state, passed with
     * SpotifyModesEffect to J.d_2.d.
     */
    public static final void SpotifySection(UserSettings settings, Function1 onSpotifyAutoOpen, Function1 onSpotifyModes,
            Composer composer, int changed) {
        composer.startRestartGroup(-1103284072);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(settings) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSpotifyAutoOpen) ? 32 : 16;
        }
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onSpotifyModes) ? 256 : 128) : dirty;
        if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle headingStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).h;
            long primaryText = UiTokens.primaryText;
            TextKt.Text("Spotify", null, primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    headingStyle, composer, 390, 0, 65530);
            V.f_2 centerVertically = V.b_2.n;
            V.l_2 base = V.l_2.a;
            Modifier fillWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(t.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = V.a_2.d(composer, fillWidth);
            s0.n_2 factory = s0.i_2.b;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, s0.i_2.e, rowPolicy);
            J.d_2.R(composer, s0.i_2.d, rowLocals);
            s0.h_2 setHash = s0.i_2.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                C.j_2.s(rowHash, composer, rowHash, setHash);
            }
            J.d_2.R(composer, s0.i_2.c, rowModifier);
            TextKt.Text("Open Spotify when WiiM switches to it",
                    androidx.compose.foundation.layout.b_2.i(O_2.a(1.0F), 0.0F, 0.0F, 12, 0.0F, 11), primaryText, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131064);
            // The control gets settings.spotifyAutoOpen and onSpotifyAutoOpen; dirtyAll & 0x70
            // passes the callback's slot in its second position.
            androidx.compose.material3.a_2.a(settings.spotifyAutoOpen, onSpotifyAutoOpen, null, null, false, null, null,
                    composer, dirtyAll & 0x70);
            composer.end(true);
            composer.startReplaceGroup(-1386040390);
            String modesText = settings.spotifyModes;
            boolean modesChanged = composer.changed(modesText);
            Object modesValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The edited text is local state seeded from settings.spotifyModes. It is reset only when the
            // saved string changes, not on each recomposition.
            if (modesChanged || modesValue == empty) {
                modesValue = SnapshotStateKt.mutableStateOf(modesText, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(modesValue);
            }
            MutableState modesState = (MutableState) modesValue;
            composer.end(false);
            String currentText = (String) modesState.getValue();
            composer.startReplaceGroup(-1386037171);
            // The effect object is rebuilt when onSpotifyModes' slot (7–9) reads 4, when the local
            // state object changes, or when the settings slot reads 4.
            boolean effectChanged = ((dirtyAll & 0x380) == 256) | (composer.changed(modesState) | (dirtyAll & 0xe) == 4);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new SpotifyModesEffect(settings, onSpotifyModes, modesState, null);
                composer.updateRememberedValue(effectValue);
            }
            Function2 saveModes = (Function2) effectValue;
            composer.end(false);
            J.d_2.d(composer, saveModes, currentText);
            String fieldText = (String) modesState.getValue();
            Modifier fieldModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            TextFieldColors fieldColors = UiTokens.textFieldColors(composer);
            composer.startReplaceGroup(-1386032033);
            boolean setterChanged = composer.changed(modesState);
            Object setterValue = composer.rememberedValue();
            if (setterChanged || setterValue == empty) {
                setterValue = new ValueStateSetter(modesState, 7);
                composer.updateRememberedValue(setterValue);
            }
            Function1 onModesChange = (Function1) setterValue;
            composer.end(false);
            OutlinedTextFieldKt.OutlinedTextField(fieldText, onModesChange, fieldModifier, false, false, null, SettingsComposables.spotifyModeLambda,
                    null, null, null, null, null, SettingsComposables.logHelpLambda, false, null, null, null, true,
                    0, 0, null, null, fieldColors, composer, 1573248, 12583296, 0, 4059064);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DelegateLambda(settings, onSpotifyAutoOpen, onSpotifyModes, changed, 2));
        }
    }

    /**
     * Stylus heading, then a usage line with hours used and hours left, then a rated-hours field
     * whose text is local state paired with StylusRatingEffect.
     */
    public static final void StylusSection(UserSettings settings, double stylusHours, Function1 onStylusRated, Composer composer,
            int changed) {
        composer.startRestartGroup(378678554);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(settings) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Same remembered-value check for the double stylusHours as in SettingsScreen, with
            // its own remembered slot at this call site.
            Object previous = composer.rememberedValue();
            int hoursFlag;
            if (previous instanceof Double && stylusHours == ((Number) previous).doubleValue()) {
                hoursFlag = 16;
            } else {
                composer.updateRememberedValue(stylusHours);
                hoursFlag = 32;
            }
            dirty |= hoursFlag;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onStylusRated) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle headingStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).h;
            long primaryText = UiTokens.primaryText;
            TextKt.Text("Stylus", null, primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    headingStyle, composer, 390, 0, 65530);
            Number rated = settings.stylusRatedHours;
            Double remaining;
            if (rated != null) {
                // remaining is the rated hours minus stylusHours, clamped at 0, so a stylus past
                // its rating shows 0 left. Example: a rating of 1000 with 1200 used gives 0. With
                // no rating, remaining is null and the line shows only the hours used.
                remaining = RangesKt.coerceAtLeast(rated.floatValue() - stylusHours, 0.0);
            } else {
                remaining = null;
            }
            StringBuilder builder = new StringBuilder();
            // The line shows the used hours and, when a rating exists, a spaced middle dot, the
            // remaining hours and " left"; both numbers go through ListeningStats.formatHours.
            builder.append(ListeningStats.formatHours(stylusHours));
            if (remaining != null) {
                builder.append("   \u00b7   ");
                builder.append(ListeningStats.formatHours(remaining.doubleValue()));
                builder.append(" left");
            }
            String usage = builder.toString();
            Intrinsics.checkNotNullExpressionValue(usage, "toString(...)");
            TextKt.Text(usage, null, primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 384, 0, 131066);
            composer.startReplaceGroup(1824511161);
            Number ratedHours = settings.stylusRatedHours;
            boolean ratedChanged = composer.changed(ratedHours);
            Object ratingValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (ratedChanged || ratingValue == empty) {
                String ratingText;
                if (ratedHours != null) {
                    float hours = ratedHours.floatValue();
                    // Show whole hours without a trailing ".0".
                    ratingText = hours % 1.0F == 0.0F ? String.valueOf((int) hours) : String.valueOf(hours);
                } else {
                    ratingText = null;
                }
                // A null rating seeds an empty field, a rating of 1000.0 seeds "1000" and 750.5
                // seeds "750.5". The text is reseeded only when settings.stylusRatedHours changes.
                ratingValue = SnapshotStateKt.mutableStateOf(ratingText == null ? "" : ratingText, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(ratingValue);
            }
            MutableState ratingState = (MutableState) ratingValue;
            composer.end(false);
            String currentText = (String) ratingState.getValue();
            composer.startReplaceGroup(1824517516);
            // The effect is rebuilt when the local state object changes, when the settings slot
            // reads 4, or when onStylusRated's slot (7–9) reads 4.
            boolean effectChanged = composer.changed(ratingState) | (dirty & 0xe) == 4 | (dirty & 0x380) == 256;
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new StylusRatingEffect(settings, onStylusRated, ratingState, null);
                composer.updateRememberedValue(effectValue);
            }
            Function2 saveRating = (Function2) effectValue;
            composer.end(false);
            J.d_2.d(composer, saveRating, currentText);
            String fieldText = (String) ratingState.getValue();
            Modifier fieldModifier = androidx.compose.foundation.layout.c_2.d(V.l_2.a, 1.0F);
            TextFieldColors fieldColors = UiTokens.textFieldColors(composer);
            z.P_2 keyboardOptions = new z.P_2(9, 123);
            composer.startReplaceGroup(1824524731);
            boolean setterChanged = composer.changed(ratingState);
            Object setterValue = composer.rememberedValue();
            if (setterChanged || setterValue == empty) {
                setterValue = new ValueStateSetter(ratingState, 3);
                composer.updateRememberedValue(setterValue);
            }
            Function1 onRatingChange = (Function1) setterValue;
            composer.end(false);
            OutlinedTextFieldKt.OutlinedTextField(fieldText, onRatingChange, fieldModifier, false, false, null, SettingsComposables.ratedHoursLambda, null,
                    null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null,
                    fieldColors, composer, 1573248, 12779520, 0, 4030392);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new StylusSectionRestart(settings, stylusHours, onStylusRated, changed));
        }
    }

    /**
     * Editable token field: local text seeded from token, a reveal flag kept separately, and
     * TokenEffect paired with the current text through J.d_2.d.
     */
    public static final void TokenField(String token, Function1 onToken, Composer composer, int changed) {
        composer.startRestartGroup(-620353768);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(token) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onToken) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1297180752);
            int tokenFlag = dirty & 0xe;
            // After the checks above the token's slot holds 2, 4 or the caller's 6. Reading 4
            // reseeds the local text whenever the token differs, whether the caller said so or
            // composer.changed found it.
            int tokenChanged = tokenFlag == 4 ? 1 : 0;
            Object tokenValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (tokenChanged != 0 || tokenValue == empty) {
                tokenValue = SnapshotStateKt.mutableStateOf(token, policy);
                composer.updateRememberedValue(tokenValue);
            }
            MutableState tokenState = (MutableState) tokenValue;
            composer.end(false);
            composer.startReplaceGroup(1297182697);
            // The reveal flag is remembered with no key, so it survives token changes and starts
            // hidden (false).
            Object showValue = composer.rememberedValue();
            if (showValue == empty) {
                showValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(showValue);
            }
            MutableState showState = (MutableState) showValue;
            composer.end(false);
            String currentText = (String) tokenState.getValue();
            composer.startReplaceGroup(1297184691);
            // The effect is rebuilt when the token's slot or onToken's slot reads 4, or when the
            // local state object changes.
            boolean effectChanged = tokenFlag == 4 | composer.changed(tokenState) | ((dirty & 0x70) == 32);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new TokenEffect(token, onToken, tokenState, null);
                composer.updateRememberedValue(effectValue);
            }
            Function2 saveToken = (Function2) effectValue;
            composer.end(false);
            J.d_2.d(composer, saveToken, currentText);
            String fieldText = (String) tokenState.getValue();
            Modifier fieldModifier = androidx.compose.foundation.layout.c_2.d(V.l_2.a, 1.0F);
            TextFieldColors fieldColors = UiTokens.textFieldColors(composer);
            // The token stays masked unless the user reveals it.
            H0.I_2 visualTransformation = ((Boolean) showState.getValue()).booleanValue() ? H0.H_2.d
                    : new H0.t_2();
            z.P_2 keyboardOptions = new z.P_2(7, 123);
            composer.startReplaceGroup(1297189333);
            boolean setterChanged = composer.changed(tokenState);
            Object setterValue = composer.rememberedValue();
            if (setterChanged || setterValue == empty) {
                setterValue = new ValueStateSetter(tokenState, 4);
                composer.updateRememberedValue(setterValue);
            }
            Function1 onTokenChange = (Function1) setterValue;
            composer.end(false);
            // The trailing icon is TokenVisibilityIcon bound to showState, and the field is
            // single-line.
            OutlinedTextFieldKt.OutlinedTextField(fieldText, onTokenChange, fieldModifier, false, false, null, SettingsComposables.tokenLambda, null,
                    null, R.f_2.b(-1833929137, new TokenVisibilityIcon(showState, 1), composer), null, null, null,
                    false, visualTransformation, keyboardOptions, null, true, 0, 0, null, null, fieldColors, composer,
                    806879616, 12779520, 0, 4013496);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DiscogsFieldRestart(token, onToken, changed, 1));
        }
    }

    /**
     * One track row: position, title and a time on the right, all in a colour chosen from role and
     * otherSide. The current row on its own side shows a countdown and a larger title.
     */
    public static final void TrackRow(SideLine line, boolean otherSide, Composer composer, int changed) {
        composer.startRestartGroup(1724419353);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(line) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(otherSide) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            SideRole currentRole = SideRole.CURRENT;
            SideRole role;
            long targetColor;
            // When otherSide is true, every row takes the played colour. Otherwise CURRENT rows take the
            // foreground colour, PLAYED rows the played colour, and any other role the upcoming
            // colour.
            if (!otherSide && (role = line.role) != SideRole.PLAYED) {
                targetColor = role == currentRole ? colors.paper : colors.paperDim;
            } else {
                targetColor = colors.paperMute;
            }
            // targetColor goes to n.M_2.a with o.e_2.l(320, 0, null, 6) and the label "track-row".
            // The value it returns is read as the colour of all three texts.
            T0_2 rowColor = n.M_2.a(targetColor, o.e_2.l(320, 0, null, 6), "track-row", composer, 432, 8);
            Double remaining;
            String rightText;
            // The current row counts down; the others show their length.
            if (line.role == currentRole && !otherSide && (remaining = line.remainingSeconds) != null) {
                // Example: 65.2 seconds remaining reads "1:06", and a negative remaining is
                // clamped to 0 and reads "0:00". Another row with a 245-second length reads
                // "4:05", and a row without a length shows an empty string.
                rightText = formatSeconds(RangesKt.coerceAtLeast(remaining.doubleValue(), 0.0));
            } else {
                Integer duration = line.durationSeconds;
                rightText = duration != null ? formatSeconds(duration.intValue()) : "";
            }
            V.l_2 base = V.l_2.a;
            Modifier rowPadding = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0F), 0.0F, 7, 1);
            V.f_2 centerVertically = V.b_2.n;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(t.j_2.a, centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = V.a_2.d(composer, rowPadding);
            s0.n_2 factory = s0.i_2.b;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, s0.i_2.e, rowPolicy);
            J.d_2.R(composer, s0.i_2.d, rowLocals);
            s0.h_2 setHash = s0.i_2.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                C.j_2.s(rowHash, composer, rowHash, setHash);
            }
            J.d_2.R(composer, s0.i_2.c, rowModifier);
            long positionColor = ((c0.r_2) rowColor.getValue()).a;
            B_2 tabularFamily = G0.o_2.f;
            long positionSize = TextUnits.sp(16);
            // The position column is 56 wide and uses G0.o_2.f as its font family, the same family
            // as the time on the right.
            Modifier positionModifier = androidx.compose.foundation.layout.c_2.l(base, 56);
            TextKt.Text(line.position, positionModifier, positionColor, positionSize, null, null, tabularFamily, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130992);
            long titleColor = ((c0.r_2) rowColor.getValue()).a;
            // The current row's title is larger, 22 against 19, unless otherSide is true.
            long titleSize = line.role == currentRole && !otherSide ? TextUnits.sp(22) : TextUnits.sp(19);
            Modifier titleModifier = O_2.a(1.0F);
            // The title takes O_2.a(1.0F) and is held to one line with maxLines 1 and softWrap
            // false.
            TextKt.Text(line.title, titleModifier, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 2, false,
                    1, 0, null, null, composer, 0, 3120, 120816);
            TextKt.Text(rightText, null, ((c0.r_2) rowColor.getValue()).a, TextUnits.sp(16), null, null, tabularFamily, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994);
            composer.end(true);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TrackRowRestart(line, otherSide, changed));
        }
    }

    /**
     * Username field built like TokenField but without a reveal flag or masking. Its local text is
     * seeded from username and paired with UsernameEffect, and edits go through
     * ValueStateSetter(usernameState, 1).
     */
    public static final void UsernameField(String username, Function1 onUsername, Composer composer, int changed) {
        composer.startRestartGroup(-229564463);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(username) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onUsername) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1996731065);
            int usernameFlag = dirty & 0xe;
            int usernameChanged = usernameFlag == 4 ? 1 : 0;
            Object usernameValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (usernameChanged != 0 || usernameValue == empty) {
                usernameValue = SnapshotStateKt.mutableStateOf(username, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(usernameValue);
            }
            MutableState usernameState = (MutableState) usernameValue;
            composer.end(false);
            String currentText = (String) usernameState.getValue();
            composer.startReplaceGroup(-1996728858);
            boolean effectChanged = usernameFlag == 4 | composer.changed(usernameState) | ((dirty & 0x70) == 32);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new UsernameEffect(username, onUsername, usernameState, null);
                composer.updateRememberedValue(effectValue);
            }
            Function2 saveUsername = (Function2) effectValue;
            composer.end(false);
            J.d_2.d(composer, saveUsername, currentText);
            String fieldText = (String) usernameState.getValue();
            Modifier fieldModifier = androidx.compose.foundation.layout.c_2.d(V.l_2.a, 1.0F);
            TextFieldColors fieldColors = UiTokens.textFieldColors(composer);
            composer.startReplaceGroup(-1996724340);
            boolean setterChanged = composer.changed(usernameState);
            Object setterValue = composer.rememberedValue();
            if (setterChanged || setterValue == empty) {
                setterValue = new ValueStateSetter(usernameState, 1);
                composer.updateRememberedValue(setterValue);
            }
            Function1 onUsernameChange = (Function1) setterValue;
            composer.end(false);
            OutlinedTextFieldKt.OutlinedTextField(fieldText, onUsernameChange, fieldModifier, false, false, null, SettingsComposables.usernameLambda,
                    null, null, null, null, null, SettingsComposables.profileLambda, false, null, null, null, true, 0,
                    0, null, null, fieldColors, composer, 1573248, 12583296, 0, 4059064);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DiscogsFieldRestart(username, onUsername, changed, 0));
        }
    }

    /**
     * Device section: a heading, a help note, an auto-open row, SetupChecklist, a simulate button,
     * a host field, and the test, capture and scan buttons. Below them come a status line, the
     * discovered devices as DeviceRow cards, and a list of trigger modes. It also sets up an
     * activity result launcher that is handed to the scan action.
     */
    public static final void WiimSection(UserSettings settings, SetupState wiim, Function1 onWiimHost, Function1 onWiimAutoOpen,
            Function1 onWiimTrigger, Function0 onTestWiim, Function0 onCaptureInput, Function0 onScanWiim,
            Function1 onPickDevice, Function0 onFullScreenIntentSettings, Function0 onOverlaySettings,
            Function0 onBatterySettings, Function0 onNotificationSettings, Function0 onSimulateSwitch,
            Function0 onRefreshSetup, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(477710897);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(settings) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(wiim) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onWiimHost) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onWiimAutoOpen) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onWiimTrigger) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onTestWiim) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onCaptureInput) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onScanWiim) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onPickDevice) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onFullScreenIntentSettings) ? 536870912 : 268435456;
        }
        int dirtyB;
        if ((changed1 & 6) == 0) {
            dirtyB = changed1 | (composer.changedInstance(onOverlaySettings) ? 4 : 2);
        } else {
            dirtyB = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyB |= composer.changedInstance(onBatterySettings) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyB |= composer.changedInstance(onNotificationSettings) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyB |= composer.changedInstance(onSimulateSwitch) ? 2048 : 1024;
        }
        int dirty1 = (changed1 & 0x6000) == 0 ? dirtyB | (composer.changedInstance(onRefreshSetup) ? 16384 : 8192) : dirtyB;
        // This is the negation of the skip test: the body runs unless all ten slots of dirty and
        // the five of dirty1 read unchanged and the composer allows skipping.
        if ((dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362 || !composer.getSkipping()) {
            // The context is read once here. It is used for the registry-owner fallback below and
            // handed to the scan click action.
            ProvidableCompositionLocal localContext = t0.N_2.b;
            Context context = (Context) composer.consume(localContext);
            g.a_2 contract = new g.a_2(1);
            composer.startReplaceGroup(1053621721);
            // scanFlag is onScanWiim's slot, bits 22–24, and it keys both the result callback here
            // and the scan click action below.
            int scanFlag = 0x1c00000 & dirty;
            int scanChanged = scanFlag == 8388608 ? 1 : 0;
            Object resultValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (scanChanged != 0 || resultValue == empty) {
                resultValue = new LauncherCallbacks(7, onScanWiim);
                composer.updateRememberedValue(resultValue);
            }
            Function1 onResult = (Function1) resultValue;
            composer.end(false);
            // Activity result launcher for the scan permission request.
            composer.startReplaceableGroup(-1408504823);
            J.d_2.N(contract, composer);
            MutableState latestOnResult = J.d_2.N(onResult, composer);
            String launcherKey = (String) M1.f_2.H(new Object[0], null, d.b_2.f, composer, 3072, 6);
            J.y_2 localRegistryOwner = d.d_2.a;
            composer.startReplaceableGroup(1418020823);
            f.g_2 registryOwner = (f.g_2) composer.consume(d.d_2.a);
            if (registryOwner == null) {
                Context candidate = (Context) composer.consume(localContext);
                // The walk unwraps each ContextWrapper's base context until it meets one that is
                // an f.g_2. It stops with null at the first context that is not a ContextWrapper.
                while (true) {
                    if (candidate instanceof ContextWrapper) {
                        if (!(candidate instanceof f.g_2)) {
                            candidate = ((ContextWrapper) candidate).getBaseContext();
                            continue;
                        }
                    } else {
                        candidate = null;
                    }
                    registryOwner = (f.g_2) candidate;
                    break;
                }
            }
            composer.end(false);
            if (registryOwner == null) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            }
            c.k_2 owner = (c.k_2) registryOwner;
            composer.startReplaceableGroup(-1672765924);
            // Both launcher objects are remembered with no key, so the same instances live as long
            // as this call site; d.e_2 wraps d.a_2.
            Object realLauncherValue = composer.rememberedValue();
            if (realLauncherValue == empty) {
                realLauncherValue = new d.a_2();
                composer.updateRememberedValue(realLauncherValue);
            }
            d.a_2 realLauncher = (d.a_2) realLauncherValue;
            composer.end(false);
            composer.startReplaceableGroup(-1672765850);
            Object launcherValue = composer.rememberedValue();
            if (launcherValue == empty) {
                launcherValue = new d.e_2(realLauncher);
                composer.updateRememberedValue(launcherValue);
            }
            d.e_2 launcher = (d.e_2) launcherValue;
            composer.end(false);
            composer.startReplaceableGroup(-1672765582);
            // The registration function is rebuilt when the launcher, the owner's registry, the
            // launcher key, the contract or the latest callback state changes. The object wrapping
            // it is keyed only on the key, the registry and the contract.
            boolean realLauncherChanged = composer.changed(realLauncher);
            c.j_2 registry = owner.l;
            boolean registerChanged = realLauncherChanged | composer.changed(registry) | composer.changed(launcherKey)
                    | composer.changed(contract) | composer.changed(latestOnResult);
            Object registerValue = composer.rememberedValue();
            if (registerChanged || registerValue == empty) {
                registerValue = new B.a_2(realLauncher, registry, launcherKey, contract, latestOnResult, 2);
                composer.updateRememberedValue(registerValue);
            }
            Function1 register = (Function1) registerValue;
            composer.end(false);
            boolean registryChanged = composer.changed(registry);
            boolean disposableChanged = composer.changed(launcherKey) | registryChanged | composer.changed(contract);
            Object disposableValue = composer.rememberedValue();
            if (disposableChanged || disposableValue == empty) {
                disposableValue = new J.G_2(register);
                composer.updateRememberedValue(disposableValue);
            }
            J.G_2 registration = (J.G_2) disposableValue;
            composer.end(false);
            ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle headingStyle = ((Typography) composer.consume(localTypography)).h;
            long primaryText = UiTokens.primaryText;
            TextKt.Text("WiiM Amp Pro", null, primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    headingStyle, composer, 390, 0, 65530);
            long mutedText = UiTokens.mutedText;
            TextKt.Text("When the WiiM switches to the turntable input, this tablet can wake and start listening. Leave the toggle off until the IP is set. The debug log records every mode change and trigger decision.",
                    null, mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    390, 0, 131066);
            V.f_2 centerVertically = V.b_2.n;
            V.l_2 base = V.l_2.a;
            Modifier fillWidth = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            t.b_2 startArrangement = t.j_2.a;
            RowMeasurePolicy toggleRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int toggleRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap toggleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier toggleRowModifier = V.a_2.d(composer, fillWidth);
            s0.n_2 factory = s0.i_2.b;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            s0.h_2 setPolicy = s0.i_2.e;
            J.d_2.R(composer, setPolicy, toggleRowPolicy);
            s0.h_2 setLocals = s0.i_2.d;
            J.d_2.R(composer, setLocals, toggleRowLocals);
            s0.h_2 setHash = s0.i_2.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), toggleRowHash)) {
                C.j_2.s(toggleRowHash, composer, toggleRowHash, setHash);
            }
            s0.h_2 setModifier = s0.i_2.c;
            J.d_2.R(composer, setModifier, toggleRowModifier);
            TextKt.Text("Open when WiiM switches to turntable",
                    androidx.compose.foundation.layout.b_2.i(O_2.a(1.0F), 0.0F, 0.0F, 12, 0.0F, 11), primaryText, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131064);
            // dirty >> 6 & 0x70 moves onWiimAutoOpen's slot from 10–12 to the control's 4–6.
            androidx.compose.material3.a_2.a(settings.wiimAutoOpen, onWiimAutoOpen, null, null, false, null, null,
                    composer, dirty >> 6 & 0x70);
            composer.end(true);
            Object unit = Unit.INSTANCE;
            composer.startReplaceGroup(1053646951);
            int refreshChanged = (dirty1 & 0xe000) == 16384 ? 1 : 0;
            Object refreshValue = composer.rememberedValue();
            if (refreshChanged != 0 || refreshValue == empty) {
                refreshValue = new SetupRefreshEffect(onRefreshSetup, null);
                composer.updateRememberedValue(refreshValue);
            }
            Function2 refreshSetup = (Function2) refreshValue;
            composer.end(false);
            // The key Unit.INSTANCE never changes, so this effect is restarted only by recreating
            // refreshSetup, when onRefreshSetup's slot (bits 13–15 of dirty1) reads 4.
            J.d_2.d(composer, refreshSetup, unit);
            int checklistFlags = dirty1 << 6;
            // SetupChecklist's flags gather its five slots: wiim from 4–6 (>> 3),
            // onOverlaySettings from dirty1's 1–3 (<< 3), and onFullScreenIntentSettings from
            // 28–30 (>> 21). onBatterySettings and onNotificationSettings come from dirty1's 4–9
            // (<< 6).
            SetupChecklist(wiim, onOverlaySettings, onFullScreenIntentSettings, onBatterySettings,
                    onNotificationSettings, composer, dirty >> 3 & 0xe | dirty1 << 3 & 0x70 | dirty >> 21 & 0x380
                    | checklistFlags & 0x1c00 | checklistFlags & 0xe000);
            TextKt.Text("The watcher fires only when the amp changes into the trigger input. If it is already on Line In when the watcher starts, nothing happens until you leave that input and come back. Leaving Line In \u2014 HDMI, coaxial, or any other non-vinyl input \u2014 sleeps the microphone and blacks the tablet so it does not glow next to the TV. Tap the black screen to show the clock. Tap Simulate switch to test wake without touching the amp.",
                    null, mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    390, 0, 131066);
            // dirty1 >> 6 & 0x70 moves onSimulateSwitch's slot from 10–12 to 4–6, and 6 marks the
            // label static.
            app.ui5.Buttons.tintedButton("Simulate switch", onSimulateSwitch, null, false, 0L, composer, dirty1 >> 6 & 0x70 | 6, 28);
            composer.startReplaceGroup(1053676234);
            String host = settings.wiimHost;
            boolean hostChanged = composer.changed(host);
            Object hostValue = composer.rememberedValue();
            // The host text is local state seeded from settings.wiimHost and reseeded only when
            // that saved host changes. WiimHostEffect is paired with the current text below.
            if (hostChanged || hostValue == empty) {
                hostValue = SnapshotStateKt.mutableStateOf(host, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(hostValue);
            }
            MutableState hostState = (MutableState) hostValue;
            composer.end(false);
            String currentHost = (String) hostState.getValue();
            composer.startReplaceGroup(1053679166);
            // The host effect is rebuilt when the local state object changes, when the settings
            // slot reads 4, or when onWiimHost's slot (7–9) reads 4.
            boolean hostEffectChanged = composer.changed(hostState) | (dirty & 0xe) == 4 | (dirty & 0x380) == 256;
            Object hostEffectValue = composer.rememberedValue();
            if (hostEffectChanged || hostEffectValue == empty) {
                hostEffectValue = new WiimHostEffect(settings, onWiimHost, hostState, null);
                composer.updateRememberedValue(hostEffectValue);
            }
            Function2 saveHost = (Function2) hostEffectValue;
            composer.end(false);
            J.d_2.d(composer, saveHost, currentHost);
            String hostText = (String) hostState.getValue();
            Modifier hostModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F);
            TextFieldColors fieldColors = UiTokens.textFieldColors(composer);
            z.P_2 keyboardOptions = new z.P_2(5, 123);
            composer.startReplaceGroup(1053684054);
            boolean hostSetterChanged = composer.changed(hostState);
            Object hostSetterValue = composer.rememberedValue();
            if (hostSetterChanged || hostSetterValue == empty) {
                hostSetterValue = new ValueStateSetter(hostState, 2);
                composer.updateRememberedValue(hostSetterValue);
            }
            Function1 onHostChange = (Function1) hostSetterValue;
            composer.end(false);
            // The field's supporting text is ScreenContent built from settings, and the field is
            // single-line.
            OutlinedTextFieldKt.OutlinedTextField(hostText, onHostChange, hostModifier, false, false, null, SettingsComposables.ipAddressLambda, null,
                    null, null, null, null, R.f_2.b(-246235414, new ScreenContent(2, settings), composer), false, null,
                    keyboardOptions, null, true, 0, 0, null, null, fieldColors, composer, 1573248, 12779904, 0,
                    4026296);
            RowMeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(startArrangement, V.b_2.m, composer, 0);
            int buttonRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowModifier = V.a_2.d(composer, base);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            J.d_2.R(composer, setPolicy, buttonRowPolicy);
            J.d_2.R(composer, setLocals, buttonRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonRowHash)) {
                C.j_2.s(buttonRowHash, composer, buttonRowHash, setHash);
            }
            J.d_2.R(composer, setModifier, buttonRowModifier);
            boolean testing = wiim.testing;
            // Both the test and capture buttons get !wiim.testing as their fourth argument, and
            // the test button reads "Testing…" meanwhile. Their flags move onTestWiim from 16–18
            // and onCaptureInput from 19–21 to the button's 4–6.
            app.ui5.Buttons.tintedButton(testing ? "Testing\u2026" : "Test connection", onTestWiim, null, !testing, 0L, composer,
                    dirty >> 12 & 0x70, 20);
            app.ui5.Buttons.tintedButton("Use current input", onCaptureInput, null, !wiim.testing, 0L, composer,
                    dirty >> 15 & 0x70 | 6, 20);
            boolean searching = wiim.searching;
            String findLabel = searching ? "Searching\u2026" : "Find on this network";
            composer.startReplaceGroup(1721083179);
            // The scan click action is rebuilt when the context instance, onScanWiim's slot or the
            // launcher instance changes, and ClickAction receives all three.
            boolean findChanged = composer.changedInstance(context) | scanFlag == 8388608 | composer.changedInstance(launcher);
            Object findValue = composer.rememberedValue();
            if (findChanged || findValue == empty) {
                findValue = new ClickAction(context, onScanWiim, launcher, 1);
                composer.updateRememberedValue(findValue);
            }
            Function0 onFind = (Function0) findValue;
            composer.end(false);
            // The scan button gets 0 as its flags, so it compares its own arguments. Its label
            // reads "Searching…", and its fourth argument is false while wiim.searching is true.
            app.ui5.Buttons.tintedButton(findLabel, onFind, null, !searching, 0L, composer, 0, 20);
            composer.end(true);
            composer.startReplaceGroup(1053722532);
            // The status line is drawn only when wiim.status is not blank.
            if (!StringsKt.isBlank(wiim.status)) {
                TextKt.Text(wiim.status, null, mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 384, 0, 131066);
            }
            composer.end(false);
            composer.startReplaceGroup(1053725947);
            List devices = wiim.devices;
            // The hint line and the device cards appear only when the device list is not empty.
            if (!devices.isEmpty()) {
                TextKt.Text("Tap a device to fill the IP", null, mutedText, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, ((Typography) composer.consume(localTypography)).l, composer, 390, 0, 65530);
                for (WiimDevice device : (List<WiimDevice>) devices) {
                    // A device is marked selected when its host equals the text now in the host
                    // field, unsaved edits included, rather than the saved settings.wiimHost.
                    boolean selected = device.host.equals((String) hostState.getValue());
                    composer.startReplaceGroup(1721108197);
                    // Each device's pick action is rebuilt when the host state, that device, or
                    // onPickDevice's slot (25–27) changes. The group starts inside the loop, so
                    // each device has its own remembered slot, by position.
                    boolean pickChanged = composer.changed(hostState) | composer.changed(device)
                            | (0xe000000 & dirty) == 67108864;
                    Object pickValue = composer.rememberedValue();
                    if (pickChanged || pickValue == empty) {
                        pickValue = new ClickAction(device, onPickDevice, hostState, 2);
                        composer.updateRememberedValue(pickValue);
                    }
                    Function0 onPick = (Function0) pickValue;
                    composer.end(false);
                    // DeviceRow gets 0 as its changed word, so it compares device, selected and
                    // onPick itself.
                    DeviceRow(device, selected, onPick, composer, 0);
                }
            }
            composer.end(false);
            TextStyle subheadingStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).i;
            TextKt.Text("Trigger input", null, UiTokens.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, subheadingStyle, composer, 390, 0, 65530);
            TextKt.Text("Default is Line In (mode 40). If the turntable uses a different WiiM input, switch to it on the amp and tap Use current input. Raw mode is always logged.",
                    null, UiTokens.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 390, 0, 131066);
            List knownModes = PlayModes.knownModes;
            // The saved trigger mode goes through PlayModes.unquoteValue before it is compared
            // with the known keys.
            String selectedKey = PlayModes.unquoteValue(settings.wiimTriggerMode);
            // An empty or blank key falls back to "40", the input the help text above calls the
            // default.
            if (StringsKt.isBlank(selectedKey)) {
                selectedKey = "40";
            }
            // Known modes, plus the selected one when it is not among them.
            A2.c_2 modes = new A2.c_2(10);
            modes.addAll(PlayModes.knownModes);
            found: {
                search: {
                    if (!modes.isEmpty()) {
                        ListIterator modeIterator = modes.listIterator(0);
                        A2.a_2 cursor;
                        do {
                            cursor = (A2.a_2) modeIterator;
                            if (!cursor.hasNext()) {
                                break search;
                            }
                        } while (!Intrinsics.areEqual(((kotlin.Pair) cursor.next()).getFirst(), selectedKey));
                        break found;
                    }
                }
                String capturedLabel = PlayModes.modeName(selectedKey) + " (captured)";
                modes.add(new kotlin.Pair(selectedKey, capturedLabel));
            }
            // A line is drawn for every entry in modes: known ones first, and the captured one,
            // when present, last.
            ListIterator lineIterator = u.c_2.e(modes).listIterator(0);
            while (true) {
                A2.a_2 cursor = (A2.a_2) lineIterator;
                if (!cursor.hasNext()) {
                    break;
                }
                kotlin.Pair mode = (kotlin.Pair) cursor.next();
                String modeKey = (String) mode.getFirst();
                String modeLabel = (String) mode.getSecond();
                boolean isSelected = Intrinsics.areEqual(modeKey, selectedKey);
                // Example: the selected mode with label L and key k reads "●  L  ·  mode k" in the
                // accent colour on the selected fill. The others read "○  L  ·  mode k" in the
                // muted colour on c0.r_2.f.
                String modeLine = isSelected ? "\u25cf  " + modeLabel + "  \u00b7  mode " + modeKey
                        : "\u25cb  " + modeLabel + "  \u00b7  mode " + modeKey;
                long lineColor = isSelected ? UiTokens.accent : UiTokens.mutedText;
                Modifier lineBackground = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0F),
                        isSelected ? UiTokens.selectedFill : c0.r_2.f, I_2.a_3);
                composer.startReplaceGroup(1721143739);
                // Each line's select action is rebuilt when onWiimTrigger's slot (13–15) reads 4
                // or its mode key changes, and ModeActions receives that key.
                boolean selectChanged = (dirty & 0xe000) == 16384 | composer.changed(modeKey);
                Object selectValue = composer.rememberedValue();
                if (selectChanged || selectValue == empty) {
                    selectValue = new ModeActions(onWiimTrigger, 1, modeKey);
                    composer.updateRememberedValue(selectValue);
                }
                Function0 onSelectMode = (Function0) selectValue;
                composer.end(false);
                TextKt.Text(modeLine,
                        androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.e(null, onSelectMode,
                        lineBackground, false, 7), 8, 6), lineColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131064);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new WiimSectionRestart(settings, wiim, onWiimHost, onWiimAutoOpen, onWiimTrigger, onTestWiim,
                    onCaptureInput, onScanWiim, onPickDevice, onFullScreenIntentSettings, onOverlaySettings,
                    onBatterySettings, onNotificationSettings, onSimulateSwitch, onRefreshSetup, changed, changed1));
        }
    }

    /**
     * Map lookup that tells a stored null apart from a missing key; containsKey is asked only when
     * the value is null. Example: for a map holding "a" mapped to null, "a" gives null and "b"
     * throws NoSuchElementException.
     */
    public static Object getValue(Object key, Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /**
     * Capacity for expectedSize entries under a 0.75 load factor. Below 3 it adds one, below 2^30
     * it divides by 0.75 and adds 1, and from 2^30 up it gives Integer.MAX_VALUE; negatives pass
     * through unchanged. Examples: 2 gives 3, 3 gives 5 and 12 gives 17.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) (expectedSize / 0.75F + 1.0F);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Reduces typed host text to a bare host, or to null; input that trims to empty returns null
     * at once.
     */
    public static String normalizeHost(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        String trimmed = StringsKt.trim(raw).toString();
        int length = trimmed.length();
        String none = null;
        if (length == 0) {
            return null;
        }
        // Drop the scheme, path and query, then any IPv6 brackets.
        String host = U2.o_2.M0(U2.o_2.M0(U2.o_2.I0(U2.o_2.I0(U2.o_2.z0(U2.o_2.z0(trimmed, "https://"),
                "http://"), '/'), '?')).toString()).toString();
        char[] openBracket = {'['};
        Intrinsics.checkNotNullParameter(host, "<this>");
        int hostLength = host.length();
        int startIndex = 0;
        CharSequence withoutClose;
        CharSequence withoutOpen;
        // The first loop skips every leading '[', and the second drops every trailing ']', so
        // "[host]" and "[[host]]" both become "host". A string made only of brackets ends as "",
        // and the method returns null.
        while (true) {
            withoutClose = "";
            if (startIndex >= hostLength) {
                withoutOpen = "";
                break;
            }
            if (!ArraysKt.contains(openBracket, host.charAt(startIndex))) {
                withoutOpen = host.subSequence(startIndex, host.length());
                break;
            }
            startIndex++;
        }
        String opened = withoutOpen.toString();
        char[] closeBracket = {']'};
        Intrinsics.checkNotNullParameter(opened, "<this>");
        int endIndex = opened.length() - 1;
        if (endIndex >= 0) {
            while (true) {
                int previousIndex = endIndex - 1;
                if (!ArraysKt.contains(closeBracket, opened.charAt(endIndex))) {
                    withoutClose = opened.subSequence(0, endIndex + 1);
                    break;
                }
                if (previousIndex < 0) {
                    break;
                }
                endIndex = previousIndex;
            }
        }
        String result = withoutClose.toString();
        // A result that is empty or blank is reported as null, like empty input.
        return !StringsKt.isBlank(result) ? result : none;
    }

    /**
     * Lines of the side being played, at nowMs (or at frozenMs while the play is paused): tracks
     * before the current one are PLAYED, the current one is CURRENT with how far it has got and the
     * seconds left in it, and the rest are UPCOMING. The side is the play's side, or the whole
     * release when no track has that side; the current track is the one of the side clock.
     */
    public static List<SideLine> sideLines(ActivePlay play, long nowMs, Long frozenMs) {
        // frozenMs wins over nowMs, the same precedence NowPlayingPanel uses for its positionMs.
        long atMs = frozenMs != null ? frozenMs : nowMs;
        List<ReleaseTrack> tracks = CommonHelpers.Companion.tracksOnSide(
                (List<ReleaseTrack>) play.releaseTracks, play.side);
        SideClock clock = CommonHelpers.computeSideClock(play, atMs);
        ArrayList<SideLine> lines = new ArrayList<>(tracks.size());
        for (int i = 0; i < tracks.size(); i++) {
            ReleaseTrack track = tracks.get(i);
            String position = StringsKt.isBlank(track.position) ? "" : track.position;
            // Tracks before clock.indexOnSide are PLAYED, the one at it CURRENT and the later ones
            // UPCOMING. An index past the end marks every track PLAYED, and a negative index marks
            // every track UPCOMING.
            if (i < clock.indexOnSide) {
                lines.add(new SideLine(position, track.title, track.durationSeconds, SideRole.PLAYED, null, null));
            } else if (i == clock.indexOnSide) {
                Integer duration = track.durationSeconds;
                // progress is offsetSeconds over the track length, clamped to 0–1, and null when
                // the length is missing or not positive. Example: 90 seconds into a 180-second
                // track gives 0.5, and 200 seconds in gives 1.0.
                Float progress = duration != null && duration > 0
                        ? (float) Math.min(1.0, Math.max(0.0, clock.offsetSeconds / duration)) : null;
                lines.add(new SideLine(position, track.title, duration, SideRole.CURRENT, progress,
                        clock.remainingInTrack));
            } else {
                lines.add(new SideLine(position, track.title, track.durationSeconds, SideRole.UPCOMING, null, null));
            }
        }
        return lines;
    }

    /**
     * Disc of a side label: sides A and B are disc 1, C and D disc 2, and so on (two-letter sides
     * continue after Z); a numbered side ("2" from position "2-05") is that disc. Anything else
     * gives 0, so such sides are all on one "disc".
     */
    public static int discOfSide(String side) {
        // Trimming and upper-casing with Locale.ROOT make "a", " A " and "A" give the same disc.
        String label = side.trim().toUpperCase(Locale.ROOT);
        if (label.isEmpty()) {
            return 0;
        }
        // An all-digit label is the disc itself: "2" gives 2 and "10" gives 10. A label too long
        // for an int throws NumberFormatException, caught here, and gives 0.
        if (label.chars().allMatch(Character::isDigit)) {
            try {
                return Integer.parseInt(label);
            } catch (NumberFormatException tooLong) {
                return 0;
            }
        }
        int index = 0;
        for (int i = 0; i < label.length(); i++) {
            char letter = label.charAt(i);
            if (letter < 'A' || letter > 'Z') {
                return 0;
            }
            // Letters read as a bijective base-26 number from 0: "A" is 0, "B" 1, "Z" 25, "AA" 26
            // and "AB" 27. index / 2 + 1 then pairs them, so A and B are disc 1, Y and Z disc 13,
            // and AA and AB disc 14. A label mixing letters with other characters, such as "B2",
            // gives 0.
            index = index * 26 + (letter - 'A' + (i < label.length() - 1 ? 1 : 0));
        }
        return index / 2 + 1;
    }

    /** Seconds as "m:ss" (whole seconds, rounded up so a countdown reads 0:00 only at its end). */
    public static String formatSeconds(double seconds) {
        // Negative input is clamped to 0, and 1e-9 is taken off before rounding up, so a value
        // that is whole except for floating-point error does not gain a second. Examples: 59.2
        // reads "1:00", 125 reads "2:05", 0 reads "0:00", and 3600 reads "60:00", since minutes
        // are not split into hours.
        long whole = (long) Math.ceil(Math.max(0.0, seconds) - 1e-9);
        return String.format(Locale.ROOT, "%d:%02d", whole / 60, whole % 60);
    }

    /**
     * Copy sized to the input: an empty map gives emptyMap and one entry gives
     * Collections.singletonMap. Two or more entries give a LinkedHashMap copy through
     * toMutableMap, which keeps the input's iteration order.
     */
    public static Map toMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        int size = map.size();
        Map result;
        if (size != 0) {
            if (size != 1) {
                result = toMutableMap(map);
            } else {
                Intrinsics.checkNotNullParameter(map, "<this>");
                Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                result = Collections.singletonMap(entry.getKey(), entry.getValue());
                Intrinsics.checkNotNullExpressionValue(result, "with(...)");
            }
        } else {
            result = MapsKt.emptyMap();
        }
        return result;
    }

    /**
     * Copies every entry into a new LinkedHashMap, so later puts or removals on either map do not
     * reach the other, and the copy iterates in the input's order.
     */
    public static LinkedHashMap toMutableMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return new LinkedHashMap<>(map);
    }
}
