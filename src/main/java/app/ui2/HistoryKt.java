/*
 * Composes the History screen from three values. HistoryScreen remembers a HistoryListContent
 * built from them and the current album colours and hands it to a lazy column, whose items call
 * back into StatsSummary and SessionItem through HistoryItemContent. Each composable compares its
 * arguments with the previous composition, skips when nothing changed, and on finishing registers
 * a restart with its arguments. StatsSummary and SessionItem each build a column layout node by
 * hand and close it with endNode.
 */
package app.ui2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnits;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.display.ListeningStats;
import app.display.MonthStats;
import app.display.PlaySessionRow;
import app.display.PlayedRecord;
import app.display.ShelfRecord;
import app.display.StylusReading;
import app.selronix.ComposableInvoker;
import ixmerio.AlbumColors;
import ixmerio.IxmeRioKt;

/**
 * The History screen: this month's summary, the stylus hours and the play sessions, newest first.
 */
public abstract class HistoryKt {
    /**
     * A lazy column: the title, StatsSummary, the stylus hours used (and left when the rated hours
     * are set), then one SessionItem per session, or a line saying there are none yet.
     */
    public static final void HistoryScreen(final MonthStats stats, final List sessions, final StylusReading stylus, final Modifier modifier, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(stats, "stats");
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Intrinsics.checkNotNullParameter(stylus, "stylus");
        composer = composer.startRestartGroup(-1510231372);
        int dirty = i;
        // Each argument has a three-bit slot in the flags: 4 marks it changed and 2 unchanged, and
        // a slot the caller already filled is kept as passed.
        if ((i & 6) == 0) {
            dirty |= composer.changed(stats) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(sessions) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changed(stylus) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 1171 masks bit 0 and the low bit of each slot, and 1170 means all four unchanged with no
        // forced pass. For example, dirty 2 | 16 | 128 | 1024 skips, while a changed stats puts 4
        // in place of 2, the masked value becomes 1168 and the screen recomposes.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // consume subscribes this group to the colours, so a change of colours recomposes the
            // screen.
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            // The list content is rebuilt only when one of the three values or the colours change.
            composer.startReplaceableGroup(-1510224980);
            // The non-short-circuit | makes every changed call run, so each one keeps its
            // remembered slot up to date on every pass.
            boolean contentChanged = composer.changed(stats) | composer.changed(sessions) | composer.changed(stylus) | composer.changed(colors);
            Object contentSlot = composer.rememberedValue();
            // Empty is the slot's value on first composition, so the content is always built once.
            if (contentChanged || contentSlot == Composer.Companion.getEmpty()) {
                contentSlot = new HistoryListContent(stats, sessions, stylus, colors);
                composer.updateRememberedValue(contentSlot);
            }
            // The cast holds because this slot only ever stores a HistoryListContent.
            HistoryListContent content = (HistoryListContent) contentSlot;
            composer.endReplaceableGroup();
            // The caller's modifier is extended to fill the screen with 32 horizontal and 24
            // vertical padding, and items sit 12 apart.
            LazyDslKt.LazyColumn(PaddingKt.padding(SizeKt.fillMaxSize(modifier, 1.0f), 32, 24), null, null, false, Arrangement.spacedBy(12), null, null, false, content, composer, 0, 234);
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart gets the caller's original flags, not dirty; HistoryRestart adds bit 0
            // to force a fresh pass.
            scopeUpdateScope.updateScope(new HistoryRestart(stats, sessions, stylus, modifier, i));
        }
    }

    /**
     * The monthly summary: the month, its needle time and session count, the most played records
     * with their plays, then the records waiting longest for a spin.
     */
    public static final void StatsSummary(final MonthStats stats, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(stats, "stats");
        composer = composer.startRestartGroup(1302915546);
        // With one argument only slot 0 matters: 4 if stats changed, 2 if not, or else the
        // caller's bits.
        int dirty = (i & 6) == 0 ? (composer.changed(stats) ? 4 : 2) | i : i;
        // Masked by 3, the value 2 means stats unchanged and bit 0 clear, so the summary can keep
        // its previous output.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            Modifier.Companion companion = Modifier.Companion;
            // Rows are spaced 4 apart and aligned to the start.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(4), Alignment.Start, composer, 6);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxWidth(companion, 1.0f));
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A fresh layout node is created on first composition and the existing one is reused
            // afterwards. The setters below then push the measure policy, locals, key hash and
            // modifier into it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is remembered, so it is applied to the node only when inserting or when
            // it differs from last time.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                composer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            TextKt.Text(stats.monthLabel, null, colors.accent, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            // Needle time goes in as hours: 5,400,000 ms gives 1.5 for formatHours. A count of
            // exactly 1 takes the singular.
            String total = ListeningStats.formatHours(stats.totalNeedleMs / 3600000.0d) + " on the needle   \u00b7   " + stats.sessionCount + (stats.sessionCount == 1 ? " session" : " sessions");
            TextKt.Text(total, null, colors.paper, TextUnits.sp(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            // Only the top padding, 12, is given; the other sides stay at their defaults.
            TextKt.Text("Most played", PaddingKt.padding(companion, 0.0f, 12, 0.0f, 0.0f, 13), colors.paperDim, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131056);
            // Each list sits in its own group, so a longer or shorter list replaces only its rows.
            composer.startReplaceableGroup(1302931064);
            List mostPlayed = stats.mostPlayed;
            // An empty list shows a placeholder, and the loop then adds nothing.
            if (mostPlayed.isEmpty()) {
                TextKt.Text("Nothing played this month", null, colors.paperMute, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            }
            for (Object item : mostPlayed) {
                PlayedRecord record = (PlayedRecord) item;
                // Each row reads album, artist and plays, with the singular at exactly 1 play.
                String line = record.album + " \u2014 " + record.artist + "   \u00b7   " + record.plays + (record.plays == 1 ? " play" : " plays");
                TextKt.Text(line, null, colors.paper, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            }
            composer.endReplaceableGroup();
            TextKt.Text("Waiting for a spin", PaddingKt.padding(companion, 0.0f, 12, 0.0f, 0.0f, 13), colors.paperDim, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131056);
            composer.startReplaceableGroup(1302940212);
            // The day format follows the device locale and is rebuilt on every composition of the
            // summary.
            SimpleDateFormat dayFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
            if (stats.neglected.isEmpty()) {
                TextKt.Text("No records in the collection yet", null, colors.paperMute, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            }
            for (Object item : stats.neglected) {
                ShelfRecord record = (ShelfRecord) item;
                Long lastPlayed = record.lastPlayedEpochMs;
                // A null time is shown as never played. Otherwise the row shows the day of the
                // stored epoch time in the device's time zone.
                String when = lastPlayed == null ? "never played" : "last played " + dayFormat.format(new Date(lastPlayed.longValue()));
                TextKt.Text(record.album + " \u2014 " + record.artist + "   \u00b7   " + when, null, colors.paper, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            }
            composer.endReplaceableGroup();
            // Closes the column node opened by startReusableNode; the two must stay paired.
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart carries the caller's original flags and stats.
            scopeUpdateScope.updateScope(new ComposableInvoker(i, 1, stats));
        }
    }

    /**
     * One play session: album and artist, then the side, when it started and its needle time.
     */
    public static final void SessionItem(final PlaySessionRow row, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(row, "row");
        composer = composer.startRestartGroup(-402717005);
        // Same single-slot rule as StatsSummary, applied to row.
        int dirty = (i & 6) == 0 ? (composer.changed(row) ? 4 : 2) | i : i;
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                composer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // The title is kept to a single line.
            TextKt.Text(row.album + " \u2014 " + row.artist, null, colors.paper, TextUnits.sp(18), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120818);
            StringBuilder detail = new StringBuilder();
            // A session without a known side shows only when it started and its needle time.
            if (row.side != null && row.side.length() > 0) {
                detail.append("Side ").append(row.side).append("   \u00b7   ");
            }
            // The start time is formatted in the device's locale and time zone.
            detail.append(new SimpleDateFormat("EEE d MMM, HH:mm", Locale.getDefault()).format(new Date(row.startedAtEpochMs)));
            // Integer division truncates: 119,999 ms shows 1 min, and anything under 60,000 ms
            // shows 0 min.
            detail.append("   \u00b7   ").append(row.needleMs / 60000L).append(" min");
            TextKt.Text(detail.toString(), null, colors.paperDim, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // As in StatsSummary, the restart replays row with the caller's flags.
            scopeUpdateScope.updateScope(new ComposableInvoker(i, 2, row));
        }
    }
}
