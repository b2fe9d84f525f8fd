/*
 * Compose screens for a music display: a sleeve frame that shows a cover image or a drawn
 * placeholder, a flip card, a listening screen, a carousel fed by a StateFlow, and a stage screen
 * that derives an album color scheme, a level meter and a rotating phrase before drawing its
 * content inside IxmeRio. Each of the six composables follows one pattern: it records in a bitmask
 * which parameters changed, skips its body when nothing changed and the composer allows it, and
 * otherwise emits its content, then registers a restart lambda that calls it again with the same
 * arguments. showSleeve hands off to showSleevePlaceholder when the cover URL is blank. Two non-UI
 * helpers sit alongside them: a cursor column lookup that also tries the backquoted name and
 * throws an exception listing the available columns, and a lookup on a ConfigMap.
 */
package app.ui5;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import coil.compose.AsyncImageKt;
import coil.request.ImageRequest;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotFlowKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnits;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.StateFlow;

import ixmerio.AlbumColors;
import ixmerio.AlbumFonts;
import ixmerio.IxmeRioKt;

import app.code.CodeUtils;
import app.config.ConfigKey;
import app.config.ConfigMap;
import app.discogs.CommonHelpers;
import app.display.AlbumScheme;
import app.display.Lyrics;
import app.display.ShelfRecord;
import app.display.SpinningPhrases;
import app.display.VisualStyle;
import a3.I_2;
import app.tablet.session.CarouselUpdate;
import app.ui1.AlbumColorsFactory;
import app.ui6.DelegateLambda;
import app.ui6.AlbumSchemeLoader;
import app.ui6.MeterState;
import app.ui6.MeterAnimator;
import app.ui6.StageContent;
import app.ui6.StageSpectrumRestart;
import app.ui6.SectionLambda;
import app.ui6.PhraseRotator;
import app.selronix.ComposableInvoker;
import app.selronix.CountdownMessage;
import app.selronix.FlipMessage;
import app.selronix.StageState;

public abstract class ScreensKt {
    /**
     * Draws a frame with rounded corners holding the cover image when coverUrl has text, or the
     * placeholder from showSleevePlaceholder otherwise. Each parameter owns a three-bit slot in changed and dirty.
     * 4 means changed and 2 means unchanged. A nonzero slot in changed means the caller already knew, so
     * no comparison is made.
     */
    public static final void showSleeve(final String coverUrl, final String title, Modifier modifier, Composer composer, final int changed) {
        // Only title is checked for null; a null coverUrl is allowed and leads to the placeholder
        // branch below.
        Intrinsics.checkNotNullParameter(title, "title");
        composer.startRestartGroup(1666906240);
        int dirty;
        // Mask 6 covers the coverUrl slot. When the caller left it zero, composer.changed picks 4
        // or 2, and OR-ing in changed keeps the caller's bits for the other slots.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(coverUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The title slot sits three bits higher, so its mask is 48 and its marks are 32 and 16,
        // which are 4 and 2 shifted left by three.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        // The modifier slot is shifted by six: mask 384, marks 256 and 128.
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // Skip when none of the parameters changed
        if ((147 & dirty) == 146 && composer.getSkipping()) {
            // 146 is 2 + 16 + 128, the unchanged marks of all three slots, and 147 adds the lowest
            // bit, which must be clear for the skip to happen.
            composer.skipToGroupEnd();
        } else {
            // The border is derived from colors.accent and the fill uses colors.inkLine, so a
            // change of LocalAlbumColors recolors the frame.
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            // One radius feeds both the clip and the border shape, so the border follows the
            // clipped edge exactly.
            float cornerRadius = 6;
            Modifier clipped = ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius));
            long borderColor = c0.r_2.b(colors.accent, 0.45F);
            RoundedCornerShape cornerShape = RoundedCornerShapeKt.RoundedCornerShape(cornerRadius);
            SolidColor solidColor = new SolidColor(borderColor);
            Modifier bordered = clipped.then(new BorderModifierNodeElement(1, solidColor, cornerShape));
            Shape shape = RectangleShapeKt.getRectangleShape();
            // The background uses a rectangle shape, but it is drawn inside the clip, so its
            // corners still appear rounded.
            Modifier background = BackgroundKt.background(bordered, colors.inkLine, shape);
            // Children of the box are centered, which places the 72% placeholder in the middle of
            // the frame.
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Node setup order: start the node, create it on first composition or reuse the
            // existing one, then set measure policy, locals, key hash and modifier. The matching
            // composer.end(true) closes this node after the branch below.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered hash differs, so an
            // unchanged node is not rewritten on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Updater.reconcileHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            Modifier.Companion companion = Modifier.Companion;
            // Null, empty and whitespace-only URLs all take the placeholder path, e.g. "  " shows
            // the placeholder, not a failed image load.
            if (coverUrl == null || StringsKt.isBlank(coverUrl)) {
                // Each branch has its own group key, so switching between placeholder and image
                // replaces the slot content instead of reusing the other branch's state.
                composer.startReplaceableGroup(-488384748);
                // Passing 6 fills the placeholder's only slot, so inside showSleevePlaceholder
                // dirty becomes 6, dirty & 3 is 2, and it may skip without comparing this freshly
                // built modifier.
                showSleevePlaceholder(SizeKt.fillMaxSize(companion, 0.72f), composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-488309635);
                // The request is rebuilt on each recomposition of this branch, using the Context
                // from LocalContext.
                ImageRequest.Builder imageRequest = new ImageRequest.Builder((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                imageRequest.data(coverUrl);
                // Asks Coil for a 300-pixel image, which is enough for the sleeve frame size used
                // here.
                imageRequest.size(300);
                // The content description is built from the title, e.g. title "Blue" gives "Sleeve
                // for Blue".
                AsyncImageKt.AsyncImage(imageRequest.build(), "Sleeve for ".concat(title), SizeKt.fillMaxSize(companion, 1.0f), 0.0f, composer, 1573248, 4024);
                composer.end(false);
            }
            composer.end(true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives the caller's original changed, not dirty, so a restart
            // re-evaluates every slot the caller left open. showListening uses the same
            // DelegateLambda type with a last argument of 0 instead of 1.
            scope.updateScope(new DelegateLambda(coverUrl, title, modifier, changed, 1));
        }
    }

    /**
     * Draws a full-size box with the message image behind a centered column holding the fixed
     * title "Flip me", an optional subtitle and the content slot. resultMessage and content are
     * compared by instance, not with equals.
     */
    public static final void showFlipCard(final FlipMessage resultMessage, final ComposableLambda content, Composer composer, final int changed) {
        composer.startRestartGroup(588113933);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(resultMessage) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The content slot uses mask 48 with marks 32 and 16, like the second slot of showSleeve.
        int flags = (changed & 48) == 0 ? dirty | (composer.changedInstance(content) ? 32 : 16) : dirty;
        // 18 is 2 + 16, both slots unchanged, and 19 adds the lowest bit, which must be clear.
        if ((flags & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillSize = SizeKt.fillMaxSize(companion, 1.0f);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillSize);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer, boxMeasurePolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer, localMap, setLocals);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Updater.reconcileHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer, materialized, setModifier);
            // This group wraps the optional image, so gaining or losing an image keeps the
            // following slots aligned.
            composer.startReplaceableGroup(290390976);
            // Only a null image suppresses the backdrop; an empty string would still be passed to
            // Coil.
            if (resultMessage.image != null) {
                ImageRequest.Builder imageRequest = new ImageRequest.Builder((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                imageRequest.data(resultMessage.image);
                // A small 100-pixel request is used, since the image only fills the box behind the
                // text and has no content description.
                imageRequest.size(100);
                AsyncImageKt.AsyncImage(imageRequest.build(), null, SizeKt.fillMaxSize(companion, 1.0f), 0.18f, composer, 14156208, 3896);
            }
            composer.end(false);
            // The column fills the box with 48 of padding on every side and centers its children
            // both ways.
            Modifier columnModifier = PaddingKt.padding(SizeKt.fillMaxSize(companion, 1.0f), 48);
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            // The column node reuses the factory and setter functions fetched for the box. Since
            // the box has not been ended yet, the column becomes its child, and the two end(true)
            // calls at the close pop the column and then the box.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnMeasurePolicy, setMeasurePolicy);
            Updater.set(composer, columnLocalMap, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                Updater.reconcileHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, columnMaterialized, setModifier);
            FontFamily fontFamily = AlbumFonts.display;
            long titleSize = TextUnits.sp(96);
            long titleLineHeight = TextUnits.sp(96);
            // The title uses the display font at 96sp with a 96sp line height in colors.paper.
            TextKt.Text("Flip me", null, colors.paper, titleSize, null, null, fontFamily, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, null, composer, 1575942, 6, 129970);
            composer.startReplaceableGroup(-1981484170);
            String subtitle = resultMessage.subtitle;
            // A null or blank subtitle draws nothing; otherwise it uses the typography's j style
            // in paperDim with 8 of top padding.
            if (subtitle != null && !StringsKt.isBlank(subtitle)) {
                TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).j;
                Modifier subtitleModifier = PaddingKt.padding(companion, 0.0f, 8, 0.0f, 0.0f, 13);
                TextKt.Text(resultMessage.subtitle, subtitleModifier, colors.paperDim, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
            }
            composer.end(false);
            // The content slot is given a modifier of 70% width, 80 high and 28 of top padding.
            // flags & 112 carries the bits of this function's second slot, and 6 fills the
            // lambda's first slot so it will not compare the new modifier.
            content.invoke(PaddingKt.padding(SizeKt.height(SizeKt.fillMaxWidth(companion, 0.7f), 80), 0.0f, 28, 0.0f, 0.0f, 13), composer, (flags & 112) | 6);
            composer.end(true);
            composer.end(true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionLambda(changed, 1, resultMessage, content));
        }
    }

    /**
     * Builds a centered column of the phrase label, the fixed word "Listening", an optional
     * subtitle and the content slot.
     */
    public static final void showListening(final String subtitle, final String phrase, final ComposableLambda content, Composer composer, final int changed) {
        composer.startRestartGroup(1846512688);
        // The first slot is tied to the constant "Listening", so subtitle, phrase and content
        // occupy the second, third and fourth slots.
        int dirty = (changed & 6) == 0 ? (composer.changed("Listening") ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(phrase) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the unchanged marks of all four slots, and 1171 adds the
        // lowest bit. Unlike showSleeve, the body runs in the if branch and skipping happens in
        // the else.
        if ((dirty & 1171) != 1170 || !composer.getSkipping()) {
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            Modifier.Companion companion = Modifier.Companion;
            // Padding of 48 is applied horizontally only, so the column can use the full height.
            Modifier padded = PaddingKt.padding(SizeKt.fillMaxSize(companion, 1.0f), 48, 0.0f, 2);
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally, composer, 54);
            int currentCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Updater.reconcileHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            long accent = colors.accent;
            // Bits of the phrase parameter moved into the first parameter slot
            int shifted = dirty >> 6;
            // Example: the phrase slot occupies bits 7 to 9, so dirty >> 6 moves it to bits 1 to
            // 3, and & 14 keeps just those bits as labelText's first slot.
            Buttons.labelText(phrase, null, accent, composer, shifted & 14);
            FontFamily fontFamily = AlbumFonts.display;
            long titleSize = TextUnits.sp(64);
            long titleLineHeight = TextUnits.sp(68);
            // The word "Listening" is drawn at 64sp with a 68sp line height, 8 below the label.
            // dirty & 14 passes the first slot through as Text's first slot.
            TextKt.Text("Listening", PaddingKt.padding(companion, 0.0f, 8, 0.0f, 0.0f, 13), colors.paper, titleSize, null, null, fontFamily, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, null, composer, (dirty & 14) | 1575984, 6, 129968);
            composer.startReplaceableGroup(-1127845483);
            // The subtitle appears only when it is non-blank, in the accent color 12 below the
            // title. dirty >> 3 moves its second-slot bits into the first slot.
            if (subtitle != null && !StringsKt.isBlank(subtitle)) {
                TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).j;
                TextKt.Text(subtitle, PaddingKt.padding(companion, 0.0f, 12, 0.0f, 0.0f, 13), colors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, ((dirty >> 3) & 14) | 48, 0, 65528);
            }
            composer.end(false);
            // The content slot spans 72% of the width, is 120 high and gets 28 of top padding. Its
            // bits sit at 10 to 12, and after >> 6 they land at 4 to 6, which is mask 112.
            content.invoke(PaddingKt.padding(SizeKt.height(SizeKt.fillMaxWidth(companion, 0.72f), 120), 0.0f, 28, 0.0f, 0.0f, 13), composer, (shifted & 112) | 6);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DelegateLambda(subtitle, phrase, content, changed, 0));
        }
    }

    /**
     * Collects stateFlow into Compose state and draws a remembered CarouselContent lambda inside
     * ScreenFrame, passing along the list state, modifier and effectBlock.
     */
    public static final void showCarousel(final StateFlow stateFlow, final Modifier modifier, final LazyListState lazyListState, final Function2 effectBlock, Composer composer, final int changed) {
        composer.startRestartGroup(2002163445);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(stateFlow) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(lazyListState) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(effectBlock) ? 2048 : 1024;
        }
        if ((dirty & 1171) != 1170 || !composer.getSkipping()) {
            // items is a State that takes stateFlow's current value first and recomposes its
            // readers on each new emission.
            final MutableState items = SnapshotFlowKt.collectAsState(stateFlow, null, composer);
            // rememberComposableLambda keeps one lambda instance under this key across
            // recompositions while updating the values it captures.
            ScreenFrame.show(ComposableLambdaKt.rememberComposableLambda(-1488997347, new androidx.compose.foundation.lazy.layout.CarouselContent(lazyListState, modifier, effectBlock, items), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart passes the caller's original changed so a restart compares every
            // parameter again.
            scope.updateScope(new CarouselUpdate(stateFlow, modifier, lazyListState, effectBlock, changed, 2));
        }
    }

    /**
     * Sets up the album scheme, level meter and rotating phrase for a stage, then draws the
     * content inside IxmeRio using that scheme.
     */
    public static final void showStageSpectrum(final StageState stage, final I_2 spectrum, final VisualStyle style, final List phrases, final ShelfRecord shelf, final Lyrics lyrics, Modifier modifier, Composer composer, int changed) {
        String imageUrl;
        String effectKey;
        // Only stage and spectrum are null-checked; the other parameters are passed through
        // unchecked.
        Intrinsics.checkNotNullParameter(stage, "stage");
        Intrinsics.checkNotNullParameter(spectrum, "spectrum");
        composer.startRestartGroup(1683366263);
        int dirty;
        if ((changed & 6) == 0) {
            // When bit 8 of changed is set, stage is compared by instance. Otherwise it is compared
            // with equals.
            dirty = (((changed & 8) == 0 ? composer.changed(stage) : composer.changedInstance(stage)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(spectrum) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(style) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(phrases) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(shelf) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(lyrics) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        // 599186 is the sum of the seven unchanged marks, 2 + 16 + 128 + 1024 + 8192 + 65536 +
        // 524288, and 599187 adds the lowest bit.
        if ((dirty & 599187) != 599186 || !composer.getSkipping()) {
            composer.startReplaceableGroup(-1300590914);
            // imageUrl holds the stage's image for countdown and result stages. It is null for every
            // other stage.
            boolean isCountdown = stage instanceof CountdownMessage;
            // Example: a CountdownMessage takes its image from play.coverUrl, a FlipMessage from
            // its image field, and any other stage type gets null.
            if (isCountdown) {
                imageUrl = ((CountdownMessage) stage).play.coverUrl;
            } else if (stage instanceof FlipMessage) {
                imageUrl = ((FlipMessage) stage).image;
            } else {
                imageUrl = null;
            }
            // Key for the scheme loader: the track id when known, otherwise the image
            if (isCountdown) {
                // Example: discogsId 42 gives the key "id:42"; a missing id uses the cover URL; a
                // stage that is neither countdown nor flip gets a null key.
                Number id = ((CountdownMessage) stage).play.discogsId;
                if (id != null) {
                    effectKey = "id:" + id.longValue();
                    // Falls back to the image when the key is null, so a known id never leaves
                    // the key empty while an image exists.
                    if (effectKey == null) {
                        effectKey = imageUrl;
                    }
                } else {
                    effectKey = imageUrl;
                }
            } else if (!(stage instanceof FlipMessage)) {
                effectKey = null;
            } else {
                effectKey = imageUrl;
            }
            composer.startReplaceableGroup(1516517528);
            // The scheme state is created once and then kept. Structural equality means writing a
            // scheme equal to the current one does not trigger recomposition.
            Object schemeSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // This same policy is reused for the phrase state further down.
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (schemeSlot == empty) {
                schemeSlot = SnapshotStateKt.mutableStateOf(AlbumScheme.DEFAULT, policy);
                composer.updateRememberedValue(schemeSlot);
            }
            final MutableState schemeState = (MutableState) schemeSlot;
            composer.end(false);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(1516521290);
            // The loader is rebuilt when imageUrl or context changes. The effect below is keyed on
            // effectKey, not on imageUrl.
            boolean loaderChanged = composer.changed(imageUrl) | composer.changedInstance(context);
            Object loaderSlot = composer.rememberedValue();
            if (loaderChanged || loaderSlot == empty) {
                // The loader captures imageUrl, context and the scheme state it writes into.
                loaderSlot = new AlbumSchemeLoader(imageUrl, context, (MutableState) schemeState, null);
                composer.updateRememberedValue(loaderSlot);
            }
            Function2 loader = (Function2) loaderSlot;
            composer.end(false);
            // The effect restarts only when effectKey changes. Example: two countdown stages with
            // id 42 but different cover URLs both map to "id:42", so the already running loader
            // keeps going even though a new loader was remembered.
            EffectsKt.LaunchedEffect(effectKey, loader, composer, 0);
            // Reading the value here subscribes this scope, so a scheme written by the loader
            // recomposes the stage with new colors.
            AlbumScheme scheme = (AlbumScheme) schemeState.getValue();
            composer.end(false);
            composer.startReplaceableGroup(-847801158);
            composer.startReplaceableGroup(1611478117);
            Object meterSlot = composer.rememberedValue();
            if (meterSlot == empty) {
                // One MeterState lives for as long as this call stays in composition.
                meterSlot = new MeterState();
                composer.updateRememberedValue(meterSlot);
            }
            final MeterState meter = (MeterState) meterSlot;
            composer.end(false);
            Unit unit = Unit.INSTANCE;
            composer.startReplaceableGroup(1611480743);
            // meter is always the same remembered instance, so this check returns false after the
            // first composition and the animator is built only once.
            boolean levelsChanged = composer.changedInstance(meter);
            Object pulseSlot = composer.rememberedValue();
            if (levelsChanged || pulseSlot == empty) {
                pulseSlot = new MeterAnimator(meter, null);
                composer.updateRememberedValue(pulseSlot);
            }
            Function2 pulse = (Function2) pulseSlot;
            composer.end(false);
            // Keyed on Unit, the animator starts once on entering composition and is cancelled
            // when the stage leaves it.
            EffectsKt.LaunchedEffect(unit, pulse, composer, 0);
            composer.end(false);
            composer.startReplaceableGroup(-1091985045);
            composer.startReplaceableGroup(1117571437);
            Object phraseSlot = composer.rememberedValue();
            if (phraseSlot == empty) {
                // The first phrase comes from SpinningPhrases.pickPhrase(null), and after that
                // PhraseRotator writes the following phrases into this state.
                phraseSlot = SnapshotStateKt.mutableStateOf(SpinningPhrases.pickPhrase(null), policy);
                composer.updateRememberedValue(phraseSlot);
            }
            final MutableState phraseState = (MutableState) phraseSlot;
            composer.end(false);
            composer.startReplaceableGroup(1117574103);
            Object updaterSlot = composer.rememberedValue();
            if (updaterSlot == empty) {
                updaterSlot = new PhraseRotator((MutableState) phraseState, null);
                composer.updateRememberedValue(updaterSlot);
            }
            Function2 phraseUpdater = (Function2) updaterSlot;
            composer.end(false);
            EffectsKt.LaunchedEffect(unit, phraseUpdater, composer, 0);
            // Reading the phrase here means each rotation recomposes this function and rebuilds
            // StageContent with the new phrase.
            String activePhrase = (String) phraseState.getValue();
            composer.end(false);
            // The content is built inside IxmeRio under the derived scheme, so it can take its
            // colors from the loaded scheme instead of the default.
            IxmeRioKt.IxmeRio(scheme, ComposableLambdaKt.rememberComposableLambda(-564686001, new StageContent(modifier, spectrum, meter, style, stage, activePhrase, lyrics, phrases, shelf), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new StageSpectrumRestart(stage, spectrum, style, phrases, shelf, lyrics, (app.modifier.ModifierHolder) modifier, changed));
        }
    }

    /**
     * Draws the placeholder on a DrawingSurface, using a draw lambda built from the current album
     * colors.
     */
    public static final void showSleevePlaceholder(final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(1790877043);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 3 covers the low bits of the modifier slot; 2 means unchanged with the lowest bit
        // clear, and only then may it skip.
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            AlbumColors colors = (AlbumColors) composer.consume(IxmeRioKt.LocalAlbumColors);
            composer.startReplaceableGroup(1552506960);
            // The draw lambda is rebuilt only when colors changes, so recompositions with the same
            // colors reuse it.
            boolean colorsChanged = composer.changed(colors);
            Object drawSlot = composer.rememberedValue();
            if (colorsChanged || drawSlot == Composer.Companion.getEmpty()) {
                drawSlot = new AlbumColorsFactory(6, colors);
                composer.updateRememberedValue(drawSlot);
            }
            Function1 onDraw = (Function1) drawSlot;
            composer.end(false);
            CommonHelpers.DrawingSurface(modifier, onDraw);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda carries the caller's original changed and the modifier.
            scope.updateScope(new ComposableInvoker(changed, 3, modifier));
        }
    }

    /**
     * Returns the index of columnName, trying the plain name first and then the backquoted name,
     * e.g. "id" and then "`id`". If neither exists it throws instead of returning -1.
     */
    public static final int getColumnIndexOrThrow(Cursor c, String columnName) {
        String available;
        Intrinsics.checkNotNullParameter(c, "c");
        int index = c.getColumnIndex(columnName);
        // getColumnIndex returns a negative value for a missing column, which is what triggers the
        // backquoted retry.
        if (index < 0) {
            int quotedIndex = c.getColumnIndex("`" + columnName + '`');
            if (quotedIndex < 0) {
                quotedIndex = -1;
            }
            index = quotedIndex;
        }
        if (index >= 0) {
            return index;
        }
        // The error text joins all column names with ", " between them. seen starts at 1, so the
        // separator is written before every name except the first, e.g. "a, b, c" in the form
        // CodeUtils.appendQuoted gives.
        try {
            String[] columnNames = c.getColumnNames();
            Intrinsics.checkNotNullExpressionValue(columnNames, "c.columnNames");
            StringBuilder builder = new StringBuilder();
            builder.append("");
            int count = columnNames.length;
            int seen = 1;
            int position = 0;
            while (position < count) {
                String name = columnNames[position];
                if (seen > 1) {
                    builder.append(", ");
                }
                CodeUtils.appendQuoted(builder, name, null);
                position++;
                seen++;
            }
            builder.append("");
            String joined = builder.toString();
            Intrinsics.checkNotNullExpressionValue(joined, "toString(...)");
            available = joined;
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            available = "unknown";
        }
        // Reached only when both lookups failed, e.g. "column 'title' does not exist. Available
        // columns: ..." followed by the joined list.
        throw new IllegalArgumentException("column '" + columnName + "' does not exist. Available columns: " + available);
    }

    /**
     * Returns the value that map.entries holds for key, or null when there is no entry for it.
     */
    public static final Object getMapValue(ConfigMap map, ConfigKey key) {
        Object result = map.entries.get(key);
        if (result == null) {
            return null;
        }
        return result;
    }
}
