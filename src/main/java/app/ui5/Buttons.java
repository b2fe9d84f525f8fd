/*
 * Provides small text and button composables in the compiled-composable calling form. Each opens a
 * restart group, turns its arguments into change flags, and skips when none changed; otherwise it
 * draws through Material Text or a button. Each finally registers a restart that calls it again
 * with the same arguments. The buttons hand their label to a ButtonContent lambda remembered in
 * the composition, which draws it inside the button's content slot.
 */
package app.ui5;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnits;

import ixmerio.ButtonContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.selronix.ComposableInvoker;
import app.ui6.LabelTextRestart;

/**
 * The app's small text and button composables: a coloured label line, the tinted action button
 * (upper-case label), the primary button that can show itself selected, and the plain button text.
 * Each takes its composer and change flags the way compiled composables do.
 */
public final class Buttons {
    private Buttons() {
    }

    /**
     * One line of text in the given colour, 15 sp with 1.6 sp letter spacing (the phrase above the
     * artwork on the now-playing screen).
     */
    public static final void labelText(String text, Modifier modifier, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1526430313);
        int dirty = changed;
        // Argument i owns flag bits 3i+1 to 3i+3. A 4 there means changed and a 2 unchanged, and a
        // slot the caller already set is left as is.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(text) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and each slot's low bit; 146 means text, modifier and color are all
        // unchanged with no forced pass.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A null modifier is drawn as the empty Modifier, while the restart still gets the
            // null.
            Modifier m = modifier == null ? Modifier.Companion : modifier;
            // dirty & 0x38e hands the text and color flags to Text's matching slots and drops the
            // modifier's, since m may differ from what the caller passed.
            TextKt.Text(text, m, color, TextUnits.sp(15), null, null, null, TextUnits.sp(1.6F), null, null, 0L, 2,
                    false, 1, 0, null, null, composer, dirty & 0x38e, 3120, 120816);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabelTextRestart(text, modifier, color, changed));
        }
    }

    /**
     * Outlined action button with the label upper-cased. defaults marks the parameters left to
     * their defaults: 4 modifier (none), 8 enabled (true), 16 tint (the theme's content colour).
     */
    public static final void tintedButton(String label, Function0 onClick, Modifier modifier, boolean enabled,
            long tint, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1151203617);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(label) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // A defaulted argument gets both low bits of its slot, so it counts as unchanged in the
        // skip check. For example, defaults 4 fills the modifier slot with 0x180, which contains
        // the masked bit 128.
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(tint) ? 16384 : 8192;
        }
        Modifier shownModifier = modifier;
        boolean shownEnabled = enabled;
        long shownTint = tint;
        // 0x2493 is bit 0 plus the low bit of the five slots, and 9362 is all of those except bit
        // 0.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are resolved only when composing, so a skipped pass leaves the shown values
            // as they were passed.
            if ((defaults & 4) != 0) {
                shownModifier = Modifier.Companion;
            }
            if ((defaults & 8) != 0) {
                shownEnabled = true;
            }
            if ((defaults & 16) != 0) {
                shownTint = 0L;
            }
            Object content = ComposableLambdaKt.rememberComposableLambda(-1120454322, true,
                    new ButtonContent(label, 2), composer);
            // Shifting right by 3 moves the onClick and modifier slots onto OutlinedButton's first
            // two, and 0x7e keeps only those. 0x30000000 fills the slot of the content lambda, the
            // tenth argument.
            ButtonKt.OutlinedButton(onClick, shownModifier, shownEnabled, null, null, null, null, null, null, content,
                    composer, dirty >> 3 & 0x7e | 0x30000000, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart replays the shown values with the same defaults mask, so defaulted
            // arguments are resolved again on each rerun.
            Modifier restartModifier = shownModifier;
            boolean restartEnabled = shownEnabled;
            long restartTint = shownTint;
            scope.updateScope((next, ignored) -> {
                // changed | 1 sets bit 0, which fails the skip check, so the rerun always
                // recomposes.
                tintedButton(label, onClick, restartModifier, restartEnabled, restartTint, (Composer) next,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Button whose label keeps its case. A selected button is filled, an unselected one outlined,
     * so a row of them reads as a choice (the visualiser style chips) or as plain actions.
     */
    public static final void primaryButton(int changed, Composer composer, Function0 onClick, Modifier modifier,
            String label, boolean selected) {
        composer.startRestartGroup(-270271432);
        // Here onClick, modifier, label and selected own slots 0 to 3, with onClick compared by
        // instance.
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(selected) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the four slots' low bits; 1170 means all four are unchanged.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier m = modifier == null ? Modifier.Companion : modifier;
            Object content = ComposableLambdaKt.rememberComposableLambda(1867421063, true,
                    new ButtonContent(label, 0), composer);
            // Each style sits in its own replace group, so flipping selected swaps Button for
            // OutlinedButton and discards the other's state.
            if (selected) {
                composer.startReplaceGroup(-1838912035);
                // dirty & 0x7e passes the onClick and modifier flags straight through, since both
                // sit in the same slots in Button.
                ButtonKt.Button(onClick, m, true, null, null, null, null, null, null, content, composer,
                        dirty & 0x7e | 0x30000000, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1838908102);
                ButtonKt.OutlinedButton(onClick, m, true, null, null, null, null, null, null, content, composer,
                        dirty & 0x7e | 0x30000000, 0);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, ignored) -> {
                // The restart passes the caller's modifier, which may be null, and the default is
                // worked out again on rerun.
                primaryButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) next, onClick, modifier,
                        label, selected);
                return Unit.INSTANCE;
            });
        }
    }

    /** Outlined button whose label keeps its case, enabled or not (the quieter of two actions). */
    public static final void secondaryButton(int changed, Composer composer, Function0 onClick, Modifier modifier,
            String label, boolean enabled) {
        composer.startRestartGroup(1514204935);
        int dirty = changed;
        // Same slot layout as primaryButton, with enabled in slot 3.
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(onClick) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier m = modifier == null ? Modifier.Companion : modifier;
            Object content = ComposableLambdaKt.rememberComposableLambda(-1426140410, true,
                    new ButtonContent(label, 0), composer);
            // enabled reaches the button, but only the onClick and modifier flags are passed on.
            ButtonKt.OutlinedButton(onClick, m, enabled, null, null, null, null, null, null, content, composer,
                    dirty & 0x7e | 0x30000000, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((next, ignored) -> {
                secondaryButton(RecomposeScopeImplKt.updateChangedFlags(changed | 1), (Composer) next, onClick, modifier,
                        label, enabled);
                return Unit.INSTANCE;
            });
        }
    }

    /** The label of a button, as the theme's button text. */
    public static final void buttonText(String label, Composer composer, int changed) {
        composer.startRestartGroup(-52213309);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(label) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the text and a one-line limit are fixed. The default mask leaves colour, size
            // and the rest to Text's defaults.
            TextKt.Text(label, Modifier.Companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, null, composer, dirty & 0xe, 3072, 122878);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart carries the caller's flags and the label.
            scope.updateScope(new ComposableInvoker(changed, 5, label));
        }
    }
}
