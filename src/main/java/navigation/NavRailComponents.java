package navigation;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;

import app.selronix.BoolArgComposable;
import app.selronix.ConditionalAction;
import app.selronix.NavRailItem;
import functions.VoidCallback;
import motion.AnimationSpec;
import scopes.ContextScope;
import vector.ShelfItemHolder;

/**
 * The navigation rail's pieces: the listening toggle at its top and one item per screen.
 */
public abstract class NavRailComponents {
    /** The cache field of material-icons' Icons.Outlined.Album (R8 moved it here). */
    public static ShelfItemHolder albumIcon;

    /**
     * The toggle at the top of the rail: a record that starts listening, or stops it while
     * expanded (listening). A tap runs onToggle, then turns the record (RotationAnimator through
     * ConditionalAction kind 1). With showLabels the action is written under it.
     */
    public static final void renderRail(final boolean expanded, final boolean showLabels, final VoidCallback onToggle, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(onToggle, "onToggle");
        composer = composer.startRestartGroup(-1398236112);
        int dirty = i;
        if ((i & 6) == 0) {
            dirty |= composer.changed(expanded) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(showLabels) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changedInstance(onToggle) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scope is cancelled when the rail leaves, which stops a running turn.
            composer.startReplaceableGroup(-1398231045);
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == Composer.Companion.getEmpty()) {
                scopeSlot = new ContextScope(EffectsKt.rememberCoroutineScope(composer).getCoroutineContext());
                composer.updateRememberedValue(scopeSlot);
            }
            ContextScope scope = (ContextScope) scopeSlot;
            Object rotationSlot = composer.rememberedValue();
            if (rotationSlot == Composer.Companion.getEmpty()) {
                rotationSlot = new AnimationSpec(0.0f);
                composer.updateRememberedValue(rotationSlot);
            }
            AnimationSpec rotation = (AnimationSpec) rotationSlot;
            composer.endReplaceableGroup();
            // Rebuilt when expanded or onToggle changes, so a tap runs the current branch.
            composer.startReplaceableGroup(-1398225911);
            boolean actionChanged = composer.changed(expanded) | composer.changedInstance(onToggle);
            Object actionSlot = composer.rememberedValue();
            if (actionChanged || actionSlot == Composer.Companion.getEmpty()) {
                actionSlot = new RailToggleAction(onToggle, new ConditionalAction(scope, expanded, rotation));
                composer.updateRememberedValue(actionSlot);
            }
            RailToggleAction action = (RailToggleAction) actionSlot;
            composer.endReplaceableGroup();
            String label = expanded ? "Stop" : "Listen";
            IconButtonKt.IconButton(action, null, false, null, null, ComposableLambdaKt.rememberComposableLambda(-1398219284, true, new RailItemContent(2, null, label, rotation), composer), composer, 196608, 30);
            composer.startReplaceableGroup(-1398214102);
            if (showLabels) {
                TextKt.Text(label, PaddingKt.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 4, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
            }
            composer.endReplaceableGroup();
        }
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
        if ((i & 3072) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object iconContent = ComposableLambdaKt.rememberComposableLambda(-1846502214, true, new RailItemContent(0, icon, label, null), composer);
            Object labelContent = ComposableLambdaKt.rememberComposableLambda(-1846499751, true, new RailItemContent(1, null, label, null), composer);
            // selected and onClick keep their bits; the icon and label go in as composable lambdas.
            NavigationRailKt.NavigationRailItem(selected, onClick, iconContent, null, false, labelContent, false, null, null, composer, (dirty & 14) | 196608 | ((dirty >> 6) & 112), 472);
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new NavRailItem(selected, icon, label, onClick, i));
        }
    }
}
