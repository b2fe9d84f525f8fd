/*
 * Draws Compose screens: an ambient screen with a drifting cover image, a clock and an optional
 * shelf item, a debug log screen with two event lists and a copy button, a shelf item card, and a
 * spectrum meter whose readings feed meter state before being drawn as bars on a Canvas. Each
 * composable works the same way: it merges the caller's change flags with its own parameter
 * comparisons into dirty, skips when nothing changed, and otherwise remembers state and callbacks
 * in replace groups and emits layout nodes. Each then registers a restart lambda that holds its
 * arguments. showAmbientCovers nests showCoverItem under its clock, and meterPanel passes the
 * meter's smoothed levels and peaks to levelBars, remapping change bits between their different
 * parameter orders. createHttpClient and singletonListOf are plain helpers outside composition.
 */
package app.ui4;

import B0.L_2;

import G0.B_2;

import android.content.Context;

import coil.compose.AsyncImageKt;
import coil.request.ImageRequest;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnits;

import app.ui6.AlbumScreenLambda;
import app.ui6.ClockUpdater;
import app.ui6.SectionLambda;
import app.ui6.SlideshowCycler;
import app.ui.settings.ClickAction;
import app.ui.settings.DebugLogRestart;
import app.display.ShelfRecord;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import motion.E;
import motion.F_2;
import motion.I_2;
import motion.l0_2;

import t.O_2;


/**
 * Holds static composable functions and two non-UI helpers; none of the shown methods calls the
 * abstract render.
 */
public abstract class UiScreens {
    public abstract void render();

    /**
     * Ambient screen: a full-size ink background, then a dimmed cover picked by a remembered
     * index, then a centred column with the clock text and, when shelf is non-null, the shelf item
     * card. The cover index and clock text are remembered state; the covers list is handed to
     * SlideshowCycler and the clock state to ClockUpdater.
     */
    public static final void showAmbientCovers(List covers, ShelfRecord shelf, long nowMillis, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(covers, "covers");
        composer.startRestartGroup(324435479);
        // dirty starts as the caller's flags; a parameter is compared only when its three-bit slot
        // in changed is zero, and its slot then gets the "different" or "same" bit (4 or 2 for
        // covers, 32 or 16 for shelf, and so on, each slot eight times the previous).
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(covers) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(shelf) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(nowMillis) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low two bits of each of the four slots; 1170 (0x492) means
        // every slot reports "same" and bit 0 is clear, so the whole body is skipped only then and
        // only if the composer allows skipping.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ixmerio.AlbumColors colors = (ixmerio.AlbumColors) composer.consume(ixmerio.IxmeRioKt.LocalAlbumColors);
            // The hour is recomputed from nowMillis on every run of the body, so the cover alpha
            // changes only when the caller passes a new time.
            TimeZone timeZone = TimeZone.getDefault();
            Intrinsics.checkNotNullParameter(timeZone, "timeZone");
            Calendar calendar = Calendar.getInstance(timeZone);
            calendar.setTimeInMillis(nowMillis);
            // HOUR_OF_DAY runs 0–23 in the default time zone, so 22:30 gives 22
            // and 06:59 gives 6.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // covers are dimmer between 22:00 and 07:00
            float coverAlpha = (hour >= 22 || hour < 7) ? 0.22f : 0.36f;
            // The cover index is created once at 0 and kept across recompositions; nothing here
            // resets it when covers changes.
            composer.startReplaceGroup(-1522810764);
            Object indexSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (indexSlot == empty) {
                indexSlot = J.d_2.I(0);
                composer.updateRememberedValue(indexSlot);
            }
            MutableIntState coverIndex = (MutableIntState) indexSlot;
            composer.end(false);
            // The clock string is formatted from nowMillis only on first composition; later
            // nowMillis values do not rewrite it, and clockState is handed to ClockUpdater
            // instead. "h:mm" is a 12-hour pattern, so 22:05 gives "10:05".
            composer.startReplaceGroup(-1522809106);
            Object clockTextSlot = composer.rememberedValue();
            if (clockTextSlot == empty) {
                String clockText = new SimpleDateFormat("h:mm", Locale.getDefault()).format(new Date(nowMillis));
                Intrinsics.checkNotNullExpressionValue(clockText, "format(...)");
                clockTextSlot = SnapshotStateKt.mutableStateOf(clockText, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(clockTextSlot);
            }
            MutableState clockState = (MutableState) clockTextSlot;
            composer.end(false);
            // The list size, boxed, is passed on alongside the cycler below.
            Integer coverCount = covers.size();
            composer.startReplaceGroup(-1522806057);
            // A new SlideshowCycler is built whenever a different covers instance arrives, so it
            // never keeps iterating a stale list; an equal but new list also rebuilds it.
            boolean coversChanged = composer.changedInstance(covers);
            Object cyclerSlot = composer.rememberedValue();
            if (coversChanged || cyclerSlot == empty) {
                SlideshowCycler slideshowCycler =
                        new SlideshowCycler(covers, coverIndex, null);
                composer.updateRememberedValue(slideshowCycler);
                cyclerSlot = slideshowCycler;
            }
            Function2 cyclerEffect = (Function2) cyclerSlot;
            composer.end(false);
            J.d_2.d(composer, cyclerEffect, coverCount);
            Object unit = Unit.INSTANCE;
            composer.startReplaceGroup(-1522800009);
            Object clockUpdaterSlot = composer.rememberedValue();
            // The clock updater is remembered once with no inputs and passed on with the constant
            // Unit, so argument changes never replace it.
            if (clockUpdaterSlot == empty) {
                ClockUpdater clockUpdater = new ClockUpdater(clockState, null);
                composer.updateRememberedValue(clockUpdater);
                clockUpdaterSlot = clockUpdater;
            }
            Function2 clockEffect = (Function2) clockUpdaterSlot;
            composer.end(false);
            J.d_2.d(composer, clockEffect, unit);
            I_2 driftTransition = o.e_2.j("ambient-drift", composer);
            l0_2 driftTween = o.e_2.l(140000, 0, o.z_2.b, 2);
            E driftRepeat = new E(driftTween, 1, 0);
            F_2 drift = o.e_2.d(driftTransition, 0.0f, 1.0f, driftRepeat, "drift-t", composer, 29112);
            // slow sine drift of the cover image
            double driftXAngle = ((Number) drift.f.getValue()).floatValue() * Math.PI;
            float driftX = (float) Math.sin(driftXAngle * 2) * 10.0f;
            double driftYAngle = (((Number) drift.f.getValue()).floatValue() * Math.PI * 2) + 1.2f;
            float driftY = (float) Math.sin(driftYAngle) * 8.0f;
            // getOrNull returns null for an index outside the list, so an empty covers list or one
            // that shrank below the index simply draws no cover.
            String coverUrl = (String) CollectionsKt.getOrNull(covers, coverIndex.getIntValue());
            // The background fills the caller's modifier bounds with the album ink colour, so the
            // screen is never transparent even without a cover.
            Modifier backgroundModifier = BackgroundKt.background(SizeKt.fillMaxSize(modifier, 1.0f), colors.ink, RectangleShapeKt.getRectangleShape());
            Alignment topStart = Alignment.TopStart;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Every layout node here follows the same sequence: create the node on first insertion
            // or reuse the existing one, then set measure policy, composition locals, compound key
            // hash and modifier.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, boxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insertion or when the remembered hash
            // differs, which avoids rewriting it on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                Updater.reconcileHash(boxHash, composer, boxHash, setHash);
            }
            Updater.set(composer, boxModifier, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            composer.startReplaceGroup(-1965833938);
            Modifier.Companion base = Modifier.Companion;
            // An image is requested only for a non-null string that is not blank;
            // otherwise only the ink background is drawn.
            if (coverUrl != null) {
                if (!StringsKt.isBlank(coverUrl)) {
                    ImageRequest.Builder imageRequest = new ImageRequest.Builder((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    imageRequest.data(coverUrl);
                    // The image is requested at size 900 regardless of screen size, then stretched
                    // to fill the box.
                    imageRequest.size(900);
                    // The cover fills the box, is shifted by the drift offsets and is drawn at the
                    // time-dependent alpha (0.22 at night, 0.36 otherwise).
                    AsyncImageKt.AsyncImage(imageRequest.build(), null, PaddingKt.offset(SizeKt.fillMaxSize(base, 1.0f), driftX, driftY), coverAlpha, composer, 1572912, 3896);
                }
            }
            composer.end(false);
            Modifier clockModifier = boxScope.a(V.b_2.h);
            Alignment.Horizontal centerHorizontally = Alignment.CenterHorizontally;
            // The clock column centres its children horizontally, so the time and the shelf card
            // line up on one axis.
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, clockModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                Updater.reconcileHash(columnHash, composer, columnHash, setHash);
            }
            Updater.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            String time = (String) clockState.getValue();
            // The time uses the album paper colour with a 96 sp font and a 96 sp line height, so
            // the line box is no taller than the glyph size.
            TextKt.Text(time, null, colors.paper, TextUnits.sp(96), null, null, ixmerio.UiTokens.displayFamily, 0L, null, null, TextUnits.sp(96), 0, false, 0, 0, null, null, composer, 1575936, 6, 129970);
            composer.startReplaceGroup(320362370);
            if (shelf != null) {
                // The shelf's change bits are shifted down one slot to become item's bits, and
                // 0x30 fills the modifier slot so showCoverItem skips comparing the fixed padding
                // modifier; the card sits 28 below the clock.
                showCoverItem(shelf, PaddingKt.padding(base, 0.0f, 28, 0.0f, 0.0f, 13), composer, (dirty >> 3) & 14 | 0x30);
            }
            composer.end(false);
            // The two node ends close the clock column and then the outer box, in reverse order of
            // their startNode calls.
            composer.end(true);
            composer.end(true);
        }
        // The restart scope is null when nothing read inside can trigger recomposition; otherwise
        // it is given a lambda built from the original arguments and the caller's changed, not
        // dirty.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new AlbumScreenLambda(covers, shelf, nowMillis, (app.modifier.ModifierHolder) modifier, changed, 0));
        }
    }

    /**
     * Debug log screen: a header row with the title, a Back button and a copy button, an
     * explanatory line, an optional status block, then one scrolling column with both event lists
     * under their headings. The copy button copies both lists as one combined text.
     */
    public static final void showDebugLog(List lines, List wiimLines, Function0 onBack, String nowPlaying, String lastResult, Modifier modifier, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(lines, "lines");
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        composer.startRestartGroup(1184910043);
        // Six parameters use six three-bit slots; the skip mask 0x12493 and value 74898 test that
        // all six report "same" and bit 0 is clear.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(lines) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(wiimLines) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onBack) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changed(nowPlaying) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(lastResult) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(-1711123899);
            Object copiedSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // copied starts false and drives the copy button label; it is remembered once, so it
            // persists until whatever holds it changes it.
            if (copiedSlot == empty) {
                copiedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(copiedSlot);
            }
            MutableState copied = (MutableState) copiedSlot;
            composer.end(false);
            // Each list becomes one string joined by newlines with no limit, so ["a", "b"] becomes
            // "a\nb"; an empty list shows a fixed placeholder sentence instead.
            String logListening = lines.isEmpty() ? "No listening events yet." : CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", null);
            String logWiim = wiimLines.isEmpty() ? "No WiiM events yet." : CollectionsKt.joinToString(wiimLines, "\n", "", "", -1, "...", null);
            // The copied text puts the second list's heading and text first, then a blank line,
            // then the listening heading and text, in the same order the screen shows them.
            String copyText = "WiiM\n" + logWiim + "\n\nListening\n" + logListening;
            Modifier fillSize = SizeKt.fillMaxSize(modifier, 1.0f);
            float top = 28;
            float bottom = 20;
            // The outer column pads start 28, top 28, end 36 and bottom 20 inside the full-size
            // area.
            Modifier padded = PaddingKt.padding(fillSize, top, top, 36, bottom);
            Arrangement.Vertical topArrangement = Arrangement.Top;
            Alignment.Horizontal start = Alignment.Start;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer, columnPolicy, setPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer, columnLocals, setLocals);
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                Updater.reconcileHash(columnHash, composer, columnHash, setHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer, columnModifier, setModifier);
            t.w_2 columnScope = t.w_2.a;
            // The header row spaces its three children 16 apart and aligns them to the top.
            Arrangement.HorizontalOrVertical headerSpacing = Arrangement.spacedBy(16);
            Modifier.Companion base = Modifier.Companion;
            RowMeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(headerSpacing, Alignment.Top, composer, 6);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, headerPolicy, setPolicy);
            Updater.set(composer, headerLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                Updater.reconcileHash(headerHash, composer, headerHash, setHash);
            }
            Updater.set(composer, headerModifier, setModifier);
            Modifier titleWeight = O_2.a(1.0f);
            ColumnMeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(topArrangement, start, composer, 0);
            int titleHash = composer.getCompoundKeyHash();
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleModifier = ComposedModifierKt.materializeModifier(composer, titleWeight);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, titlePolicy, setPolicy);
            Updater.set(composer, titleLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), titleHash)) {
                Updater.reconcileHash(titleHash, composer, titleHash, setHash);
            }
            Updater.set(composer, titleModifier, setModifier);
            TextStyle labelStyle = ixmerio.UiTokens.eyebrowStyle();
            TextKt.Text("ON DEVICE", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 1572864, 65534);
            G0.r_2 displayFamily = ixmerio.UiTokens.displayFamily;
            long titleSize = TextUnits.sp(56);
            long primary = ixmerio.UiTokens.primaryText;
            TextKt.Text("Debug log", null, primary, titleSize, null, null, displayFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130994);
            composer.end(true);
            // onBack's bits move from slot 2 down to slot 1 (the mask 0x70), and 6 marks the
            // literal "Back" label in slot 0 so the button never compares it.
            app.ui5.Buttons.tintedButton("Back", onBack, null, false, 0L, composer, (dirty >> 3) & 0x70 | 6, 28);
            // The label reads copied at each composition, so it switches to "Copied" as soon as
            // that state turns true.
            String copyLabel = ((Boolean) copied.getValue()).booleanValue() ? "Copied" : "Copy log";
            composer.startReplaceGroup(-1754300898);
            // ClickAction is rebuilt when the context or the combined text changes; without this
            // the button would copy the text from an earlier composition.
            boolean copyChanged = composer.changedInstance(context) | composer.changed(copyText);
            Object copySlot = composer.rememberedValue();
            if (copyChanged || copySlot == empty) {
                ClickAction clickAction = new ClickAction(context, copyText, copied, 0);
                composer.updateRememberedValue(clickAction);
                copySlot = clickAction;
            }
            Function0 onCopy = (Function0) copySlot;
            composer.end(false);
            app.ui5.Buttons.primaryButton(0, composer, onCopy, null, copyLabel, false);
            composer.end(true);
            long secondaryText = ixmerio.UiTokens.secondaryText();
            float padding = 8;
            TextKt.Text("WiiM watcher events stay in their own list so microphone spam cannot push them out. Repeated listening lines collapse to a count.", PaddingKt.padding(base, 0.0f, padding, 0.0f, padding, 5), secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 438, 0, 131064);
            composer.startReplaceGroup(740880886);
            // The status block appears when at least one of nowPlaying or lastResult is not
            // blank; the other one becomes null.
            if (!StringsKt.isBlank(nowPlaying) || !StringsKt.isBlank(lastResult)) {
                // For example, nowPlaying "Song" with a blank lastResult gives nowLine "Now: Song"
                // and lastLine null.
                String nowLine = StringsKt.isBlank(nowPlaying) ^ true ? nowPlaying : null;
                if (nowLine != null) {
                    nowLine = "Now: " + nowLine;
                } else {
                    nowLine = null;
                }
                String lastLine = StringsKt.isBlank(lastResult) ^ true ? lastResult : null;
                if (lastLine != null) {
                    lastLine = "Last result: " + lastLine;
                } else {
                    lastLine = null;
                }
                // Null lines are dropped before joining, so the block holds one line or two lines
                // separated by a newline, never an empty line.
                String statusText = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{nowLine, lastLine}), "\n", "", "", -1, "...", null);
                TextStyle statusStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).k;
                TextKt.Text(statusText, PaddingKt.padding(base, 0.0f, 0.0f, 0.0f, 12, 7), secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 432, 0, 65528);
            }
            composer.end(false);
            // The log column scrolls vertically with its scroll position remembered from 0, so it
            // starts at the top and keeps its place across recompositions.
            Modifier logsModifier = ScrollKt.verticalScroll(t.w_2.a(columnScope), ScrollKt.rememberScrollState(0, composer));
            ColumnMeasurePolicy logsPolicy = ColumnKt.columnMeasurePolicy(topArrangement, start, composer, 0);
            int logsHash = composer.getCompoundKeyHash();
            CompositionLocalMap logsLocals = composer.getCurrentCompositionLocalMap();
            Modifier logsNodeModifier = ComposedModifierKt.materializeModifier(composer, logsModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, logsPolicy, setPolicy);
            Updater.set(composer, logsLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), logsHash)) {
                Updater.reconcileHash(logsHash, composer, logsHash, setHash);
            }
            Updater.set(composer, logsNodeModifier, setModifier);
            float headingGap = 6;
            // The two headings reuse the label style of the "ON DEVICE" line; the second heading
            // adds 18 above it to separate the two lists.
            TextKt.Text("WiiM", PaddingKt.padding(base, 0.0f, 0.0f, 0.0f, headingGap, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 54, 1572864, 65532);
            ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle smallStyle = ((Typography) composer.consume(localTypography)).l;
            B_2 monospace = G0.o_2.f;
            // Both log bodies use the same style expression built from the typography's small
            // style, a 13 sp size and a monospace family, so their columns line up.
            TextKt.Text(logWiim, null, primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L_2.a(smallStyle, 0L, TextUnits.sp(13), null, monospace, 0L, 0L, null, null, 16777181), composer, 384, 0, 65530);
            TextKt.Text("Listening", PaddingKt.padding(base, 0.0f, 18, 0.0f, headingGap, 5), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 54, 1572864, 65532);
            TextKt.Text(logListening, null, primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L_2.a(((Typography) composer.consume(localTypography)).l, 0L, TextUnits.sp(13), null, monospace, 0L, 0L, null, null, 16777181), composer, 384, 0, 65530);
            // These ends close the scrolling log column and then the outer column.
            composer.end(true);
            composer.end(true);
        }
        // The restart lambda gets the original arguments and changed so the screen can be
        // re-entered with the same inputs.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new DebugLogRestart(lines, wiimLines, onBack, nowPlaying, lastResult, modifier, changed));
        }
    }

    /**
     * Shelf item card: a column of at most 280 width holding an optional cover, the album title
     * and the artist line, coloured from the current album colours.
     */
    public static final void showCoverItem(ShelfRecord item, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(432819349);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(item) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // With two parameters, 0x13 selects bit 0 and the low bits of both slots; 18 means both
        // report "same" and bit 0 is clear.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ixmerio.AlbumColors colors = (ixmerio.AlbumColors) composer.consume(ixmerio.IxmeRioKt.LocalAlbumColors);
            // NaN leaves the minimum width unset, so only the 280 maximum constrains the card.
            Modifier widthLimited = SizeKt.widthIn(modifier, Float.NaN, 280);
            Alignment.Horizontal centerHorizontally = Alignment.CenterHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, widthLimited);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                Updater.reconcileHash(columnHash, composer, columnHash, setHash);
            }
            Updater.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-1122904242);
            Modifier.Companion base = Modifier.Companion;
            // The artwork is drawn only when coverUrl is non-null and not blank; otherwise
            // the title and subtitle are the only children.
            if (item.coverUrl != null) {
                if (!StringsKt.isBlank(item.coverUrl)) {
                    ImageRequest.Builder imageRequest = new ImageRequest.Builder((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    imageRequest.data(item.coverUrl);
                    // The image is requested at 100 and drawn at 96 clipped to 6-radius rounded
                    // corners; the album title doubles as its content description.
                    imageRequest.size(100);
                    ImageRequest request = imageRequest.build();
                    Modifier coverSize = SizeKt.size(base, 96);
                    Modifier coverModifier = ClipKt.clip(coverSize, RoundedCornerShapeKt.RoundedCornerShape(6));
                    AsyncImageKt.AsyncImage(request, item.album, coverModifier, 0.0f, composer, 1572864, 4024);
                }
            }
            composer.end(false);
            long titleSize = TextUnits.sp(18);
            Modifier titleModifier = PaddingKt.padding(base, 0.0f, 10, 0.0f, 0.0f, 13);
            TextAlign titleAlign = new TextAlign(3);
            // The title sits 10 below the cover and wraps to at most 2 lines; the artist line
            // below it, in the dimmer paper colour, is limited to 1 line.
            TextKt.Text(item.album, titleModifier, colors.paper, titleSize, null, null, null, 0L, null, titleAlign, 0L, 2, false, 2, 0, null, null, composer, 3120, 3120, 120304);
            long subtitleSize = TextUnits.sp(14);
            TextKt.Text(item.artist, null, colors.paperDim, subtitleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            composer.end(true);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda receives changed and the same item and modifier so the card can
            // be recomposed on its own.
            restartScope.updateScope(new SectionLambda(changed, 0, item, modifier));
        }
    }

    /**
     * Returns a new client on each call, with tight limits: 2 s to connect, 3 s per read or write,
     * and 5 s for the whole call.
     */
    public static okhttp3.OkHttpClient createHttpClient() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        builder.connectTimeout(2L, timeUnit);
        builder.readTimeout(3L, timeUnit);
        builder.writeTimeout(3L, timeUnit);
        // The call timeout caps the whole exchange, so a response that trickles in under 3 s per
        // read still fails once 5 s pass in total.
        builder.callTimeout(5L, timeUnit);
        // Redirects are followed automatically, so callers see only the final response.
        builder.followRedirects(true);
        return new okhttp3.OkHttpClient(builder);
    }

    /**
     * Returns an immutable one-element list; adding or setting an element throws
     * UnsupportedOperationException, and a null element is accepted.
     */
    public static List singletonListOf(Object element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(...)");
        return list;
    }

    /**
     * The spectrum meter: each reading of spectrum (28 bands, 0 to 1) becomes the meter's target
     * levels, which the meter's animator eases into its smoothed levels and peaks; those are drawn
     * as level bars in color.
     */
    public static final void meterPanel(final a3.I_2 spectrum, final app.ui6.MeterState meter, final Modifier modifier, final long color, final app.display.VisualStyle style, final boolean showScale, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(spectrum, "spectrum");
        Intrinsics.checkNotNullParameter(meter, "meter");
        composer.startRestartGroup(-1493817610);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(spectrum) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(meter) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changed(color) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(style) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(showScale) ? 131072 : 65536;
        }
        if ((dirty & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The readings are collected for as long as the meter shows this spectrum; they change
            // only the targets, so the meter recomposes with the animator's frames, not per reading.
            composer.startReplaceGroup(-1493811166);
            // Bits 4 and 32 mean spectrum or meter was reported different, which rebuilds the
            // collector lambda so it writes into the current meter.
            boolean inputsChanged = (dirty & 14) == 4 || (dirty & 0x70) == 32;
            Object collector = composer.rememberedValue();
            if (inputsChanged || collector == Composer.Companion.getEmpty()) {
                collector = (Function2) (scope, continuation) -> spectrum.collect((value, next) -> {
                    meter.levels.setValue(value);
                    return kotlin.Unit.INSTANCE;
                }, (kotlin.coroutines.Continuation) continuation);
                composer.updateRememberedValue(collector);
            }
            composer.end(false);
            // The effect is keyed on spectrum only: a new spectrum cancels the running collection
            // and starts the remembered collector again.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(spectrum, (Function2) collector, composer, 0);
            List smoothed = (List) meter.smoothedLevels.getValue();
            List peaks = (List) meter.peakLevels.getValue();
            // The flags are remapped between the two parameter orders: shifting right by 3 and
            // masking 0xFF80 moves color, style and showScale from slots 3–5 to slots 2–4, and
            // shifting left by 9 moves modifier from slot 2 to slot 5. The levels and peaks slots
            // stay zero, so levelBars compares those lists itself.
            levelBars(smoothed, peaks, color, style, showScale, modifier, composer, ((dirty >> 3) & 0xFF80) | ((dirty << 9) & 0x70000));
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui6.MeterRestart(spectrum, meter, modifier, color, style, showScale, changed));
        }
    }

    /**
     * Level bars: one bar per level, with the peaks, drawn by LevelCanvas in style (rounded bars,
     * or segments with peak caps and, when showScale and tall enough, the frequency scale).
     */
    public static final void levelBars(final List levels, final List peaks, final long color, final app.display.VisualStyle style, final boolean showScale, final Modifier modifier, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(levels, "levels");
        Intrinsics.checkNotNullParameter(peaks, "peaks");
        composer.startRestartGroup(1730166017);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(levels) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(peaks) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changed(style) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(showScale) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(modifier) ? 131072 : 65536;
        }
        if ((dirty & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The draw lambda is rebuilt only when something it draws changed.
            composer.startReplaceGroup(1730172468);
            // The test covers the first five slots (levels, peaks, color, style, showScale) but
            // not modifier, because the modifier goes to Canvas and is not captured by the draw
            // lambda.
            boolean inputsChanged = (dirty & 14) == 4 || (dirty & 0x70) == 32 || (dirty & 0x380) == 256 || (dirty & 0x1C00) == 2048 || (dirty & 0xE000) == 16384;
            Object draw = composer.rememberedValue();
            if (inputsChanged || draw == Composer.Companion.getEmpty()) {
                draw = new app.ui6.LevelCanvas(style, levels, color, peaks, showScale);
                composer.updateRememberedValue(draw);
            }
            composer.end(false);
            // Shifting right by 15 and masking 14 moves modifier's bits from slot 5 into slot 0,
            // which is Canvas's modifier slot.
            androidx.compose.foundation.CanvasKt.Canvas(modifier, (kotlin.jvm.functions.Function1) draw, composer, (dirty >> 15) & 14);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new app.ui6.MeterRestart(levels, peaks, color, style, showScale, modifier, changed));
        }
    }
}
