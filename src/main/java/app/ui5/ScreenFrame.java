/*
 * Emits one layout node that fills all the space it is given and composes the supplied content
 * inside it. The node's measure policy, composition locals, key hash and modifier are all written
 * by hand. show works as a restartable composable: it opens a restart group, uses the change flags
 * to decide whether it may skip, and on exit registers a lambda that calls show again with the
 * same content. That lets the runtime recompose just this frame.
 */
package app.ui5;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** The frame of a full screen: a box filling the screen that holds the content. */
public final class ScreenFrame {
    private ScreenFrame() {
    }

    public static final void show(final ComposableLambda content, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(content, "content");
        composer = composer.startRestartGroup(-1182915626);
        int dirty = changed;
        // When the caller left bits 1 and 2 of changed unset, the composer is asked whether
        // content differs from the last pass: a different instance adds 4, the same one adds 2.
        // For example, changed = 0 with an unchanged lambda gives dirty = 2.
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(content) ? 4 : 2;
        }
        // Skipping needs bit 1 set and bit 0 clear, which means the content reported no change.
        // For example, dirty = 2 skips when skipping is allowed, while dirty = 3 or 4 always
        // composes.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            // A node is created only on the first insertion at this position; later passes reuse
            // the existing node, and the Updater.set calls below write onto it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                Updater.reconcileHash(keyHash, composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // dirty & 14 keeps only bits 1 to 3, the content's own change state. For example,
            // dirty = 5 passes 4 to the content.
            content.invoke(composer, Integer.valueOf(dirty & 14));
            composer.endNode();
        }
        // endRestartGroup can return null, and then no restart lambda is registered for this call.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, ignored) -> {
                // The restart replays the caller's changed with bit 0 added, not dirty, so the
                // content check at the top is made again on that pass.
                show(content, (Composer) next, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
