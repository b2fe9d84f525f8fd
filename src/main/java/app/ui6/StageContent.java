/*
 * Composable body of the stage. It reads the album colours from LocalAlbumColors, builds two
 * MeterSlot lambdas, combines modifier with a value built from the wash and ink colours, and emits
 * one box layout node. Exactly one screen is composed inside that node, chosen by message:
 * countdown, flip, listening, idle covers, or the away branch. Every input is a final field, so a
 * new message, phrase or lyrics reaches the screen only through a new StageContent.
 */
package app.ui6;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import a3.I_2;

import app.display.Lyrics;
import app.display.ShelfRecord;
import app.display.VisualStyle;
import app.ui4.UiScreens;
import app.ui5.ScreensKt;
import app.selronix.CountdownMessage;
import app.selronix.IdleMessage;
import app.selronix.ListeningMessage;
import app.selronix.StageState;
import app.selronix.AwayMessage;
import app.selronix.FlipMessage;
import ixmerio.AlbumColors;
import ixmerio.IxmeRioKt;

import c0.Color;
import c0.H_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Draws the album-colour gradient box and shows one screen inside it, picked by the runtime type
 * of message. The layout node is emitted by hand, so every group opened here is closed in the same
 * order.
 */
public final class StageContent implements Function2 {
    public final Modifier modifier;
    public final I_2 spectrum;
    /**
     * spectrum and meterState are never used directly; they only go into the two MeterSlot
     * instances.
     */
    public final MeterState meterState;
    public final VisualStyle visualStyle;
    /**
     * The runtime class of message is tested in the order CountdownMessage, FlipMessage,
     * ListeningMessage, IdleMessage, AwayMessage, and the first match wins.
     */
    public final StageState message;
    /**
     * phrase is passed only to the countdown and listening screens.
     */
    public final String phrase;
    /**
     * lyrics reaches only the countdown screen.
     */
    public final Lyrics lyrics;
    public final List covers;
    /**
     * covers and shelfRecord are read only in the IdleMessage branch.
     */
    public final ShelfRecord shelfRecord;

    public StageContent(Modifier modifier, I_2 spectrum, MeterState meterState, VisualStyle visualStyle, StageState message, String phrase, Lyrics lyrics, List covers, ShelfRecord shelfRecord) {
        this.modifier = modifier;
        this.spectrum = spectrum;
        this.meterState = meterState;
        this.visualStyle = visualStyle;
        this.message = message;
        this.phrase = phrase;
        this.lyrics = lyrics;
        this.covers = covers;
        this.shelfRecord = shelfRecord;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // If the low two bits of the change flags equal 2 and the composer allows skipping, the
        // whole body is skipped and the previous output is kept.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // colors is read before anything else in this body because both meter slots and the
            // two gradient colours depend on it.
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            // The two meter slots differ only in the last constructor argument, 1 here and 0
            // below. The countdown screen gets the 0 variant and every other screen gets this one.
            ComposableLambdaImpl meterSlot = R.f_2.b(-1822316135, new MeterSlot(spectrum, meterState, colors, visualStyle, 1), composer);
            ComposableLambdaImpl countdownMeterSlot = R.f_2.b(305294506, new MeterSlot(spectrum, meterState, colors, visualStyle, 0), composer);
            long gradientStart = colors.wash;
            List gradientColors = CollectionsKt.listOf(new Color[]{new Color(gradientStart), new Color(colors.ink)});
            // None of the arguments to H_2 depend on message, so the same value is built for every
            // screen.
            H_2 gradient = new H_2(gradientColors, 9205357640488583168L, Float.POSITIVE_INFINITY, 0);
            Modifier backgroundModifier = androidx.compose.foundation.a_2.a(modifier, gradient);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emit the box layout node that hosts the current screen.
            composer.startNode();
            // A node is created only on first insertion at this position; later passes reuse the
            // existing node, and the Updater.set calls below write onto it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a newly inserted node or when the stored value
            // differs, so unchanged recompositions skip the update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                Updater.reconcileHash(keyHash, composer, keyHash, setKeyHash);
            }
            // The modifier is written last, after the measure policy, locals and key hash, and
            // only then is the screen composed inside the node.
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            StageState message = this.message;
            String phrase = this.phrase;
            if (message instanceof CountdownMessage) {
                // Each branch wraps its screen in a group with its own key. The keys must stay
                // distinct so that switching message type replaces the subtree instead of reusing
                // it.
                composer.startReplaceGroup(513812532);
                // The countdown screen is the only one that receives lyrics; it also gets the
                // message itself and phrase.
                app.ui7.ScreensKt.NowPlayingPanel((CountdownMessage) message, countdownMeterSlot, phrase, lyrics, composer, 48);
                composer.endReplaceGroup();
            } else if (message instanceof FlipMessage) {
                composer.startReplaceGroup(513815358);
                ScreensKt.showFlipCard((FlipMessage) message, meterSlot, composer, 48);
                composer.endReplaceGroup();
            } else if (message instanceof ListeningMessage) {
                composer.startReplaceGroup(513817824);
                // The listening screen receives only status from the message, not the message
                // object itself, and it gets the meterSlot with kind 1.
                ScreensKt.showListening(((ListeningMessage) message).status, phrase, meterSlot, composer, 3078);
                composer.endReplaceGroup();
            } else {
                // companion is used only by the idle and away branches, as the base of their fill
                // modifiers.
                V.l_2 companion = V.l_2.a;
                if (message instanceof IdleMessage) {
                    composer.startReplaceGroup(513825284);
                    // The clock is read on every recomposition of the error branch, so the log
                    // screen gets a fresh time each pass.
                    long currentTimeMillis = System.currentTimeMillis();
                    Modifier fillModifier = androidx.compose.foundation.layout.c_2.b(companion, 1.0F);
                    // currentTimeMillis is passed as a plain argument, so the value the covers
                    // screen sees changes only when this branch composes again.
                    UiScreens.showAmbientCovers(covers, shelfRecord, currentTimeMillis, fillModifier, composer, 3072);
                    composer.endReplaceGroup();
                } else {
                    // Any Message subtype not listed here throws, so a new subtype needs its own
                    // branch.
                    if (!(message instanceof AwayMessage)) {
                        // An empty replace group with its own key is opened and closed before
                        // NoWhenBranchMatchedException is thrown, so every start here is matched
                        // by an end.
                        composer.startReplaceGroup(513811590);
                        composer.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    // The away screen takes nothing from the message; it is built from companion
                    // and fixed values only.
                    composer.startReplaceGroup(513833679);
                    t.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(companion, 1.0F),
                            Color.b, c0.I_2.a_3), composer, 6);
                    composer.endReplaceGroup();
                }
            }
            // Closes the node opened by the startNode() call above.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
