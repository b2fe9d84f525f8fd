/*
 * Provides two bodies for an AnimatedContent that shows changing text. Kind 0 draws the incoming
 * title alone in the display font and passes part of the incoming changed bits on to Text. Any
 * other kind splits its string at a NUL into two parts and builds a Column node by hand. It
 * obtains a measure policy, a key hash, the composition locals and a materialised modifier, opens
 * a node and sets those on it. It then emits the two lines into the node before closing it.
 */
package app.ui6;

import ixmerio.AlbumColors;
import ixmerio.AlbumFonts;
import app.anim.AnimatedContentScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import app.modifier.Modifier;
import app.textlayout.TextLayoutLambda;
import app.ui2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class TitleContentLambda implements Function4
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object scopeArg, Object textArg, Object composerArg, Object changedArg )
    {
        Composer composer;
        switch (kind) {
        case 0: {
            AnimatedContentScope animatedContentScope = (AnimatedContentScope)scopeArg;
            String title = (String)textArg;
            composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(animatedContentScope, "$this$AnimatedContent");
            Intrinsics.checkNotNullParameter(title, "title");
            // The changed value for Text comes from bits 4 to 6, those of the title argument,
            // moved to bits 1 to 3 for Text's first parameter. For example, changed 0x30 gives
            // 0x30 >> 3 = 6, then 6 & 14 = 6, then OR 1575936. Mask 119218 marks as supplied only
            // the text, colour, size and font family, the tenth, eleventh and twelfth arguments,
            // and maxLines 2.
            TextKt.Text(
                title, null, colors.paper, AppUtils.packIntToLong(32),
                null, null, AlbumFonts.display,
                0L, null, new TextLayoutLambda(3),
                AppUtils.packIntToLong(36), 2, false, 2, 0,
                null, null, composer, changed >> 3 & 14 | 1575936, 3126, 119218
            );
            return kotlin.Unit.INSTANCE;
        }
        default: {
            AnimatedContentScope animatedContentScope = (AnimatedContentScope)scopeArg;
            String stageText = (String)textArg;
            composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(animatedContentScope, "$this$AnimatedContent");
            Intrinsics.checkNotNullParameter(stageText, "blob");
            // blob holds title and subtitle separated by a NUL character
            String stageTitle = StringsKt.substringBefore(stageText, '\000', stageText);
            String stageSub = StringsKt.substringAfter(stageText, '\000', stageText);
            // column node holding the two text lines
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(
                Arrangement.Top,
                Alignment.Start,
                composer, 48
            );
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = ComposedModifierKt.materializeModifier(composer, Modifier.companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // startNode must pair with the endNode() below. Every node setter call has to
            // fall between them.
            composer.startNode();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setBlock = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so an unchanged node is not touched.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                Updater.reconcileHash(keyHash, composer, keyHash, setBlock);
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Mask 120818 marks overflow 2 and maxLines 1 as supplied for this first line. The
            // subtitle line leaves both at their defaults and supplies only a top-padding modifier
            // beyond text, colour and size.
            TextKt.Text(
                stageTitle, null, colors.paper, AppUtils.packIntToLong(20),
                null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                null, null, composer, 3072, 3120, 120818
            );
            TextKt.Text(
                stageSub,
                androidx.compose.foundation.layout.b_2.i(
                    Modifier.companion, 0.0F, 2, 0.0F, 0.0F, 13), colors.paperDim,
                AppUtils.packIntToLong(18), null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3120, 0, 131056
            );
            composer.endNode();
            return kotlin.Unit.INSTANCE;
        }
        }
    }


    public TitleContentLambda( AlbumColors colors, int kind )
    {
        super();
        this.kind = kind;
        this.colors = colors;
    }


    public final int kind;
    public final AlbumColors colors;
}
