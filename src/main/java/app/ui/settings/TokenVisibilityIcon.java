/*
 * Implements both Function2 and Function3 so one class can serve as plain content or as content
 * given a scope. Kind 1 composes an IconButton whose content is a new instance of this class with
 * kind 0 over the same shown state. The button and its icon therefore read one MutableState, and a
 * tap flips it so the icon recomposes.
 */
package app.ui.settings;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.VisibilityKt;
import androidx.compose.material.icons.outlined.VisibilityOffKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

/**
 * Trailing icon of the token field. Kind 1 is the reveal button: it flips the shown state, and its
 * icon says what a tap does ("Show token" / "Hide token"). Kind 0 is that button's icon.
 */
public final class TokenVisibilityIcon implements Function2<Object, Object, Object>,
        Function3<Object, Object, Object, Object> {
    public final MutableState shown;
    public final int kind;

    public TokenVisibilityIcon(MutableState shown, int kind) {
        this.shown = shown;
        this.kind = kind;
    }

    /** As button content given its row scope (which the icon does not use). */
    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        return invoke(composerArg, changedArg);
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits equal 2 and the composer allows it. For example,
        // changed 1 or 3 always composes.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // A null or any non-Boolean state reads as hidden.
        boolean visible = Boolean.TRUE.equals(shown.getValue());
        if (kind == 1) {
            Function0 toggle = () -> {
                // The toggle also treats null as hidden, so the first tap on a null state sets it
                // to true.
                shown.setValue(!Boolean.TRUE.equals(shown.getValue()));
                return Unit.INSTANCE;
            };
            IconButtonKt.IconButton(toggle, Modifier.Companion, true, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-1109245393, true, new TokenVisibilityIcon(shown, 0),
                            composer), composer, 0x30000, 0);
        } else {
            // visible picks both the icon and its description, so while the token is shown the
            // icon offers to hide it, and the reverse.
            IconKt.Icon(visible ? VisibilityOffKt.getVisibilityOff(Icons.Outlined.INSTANCE)
                    : VisibilityKt.getVisibility(Icons.Outlined.INSTANCE), visible ? "Hide token" : "Show token",
                    Modifier.Companion, 0L, composer, 0, 8);
        }
        return Unit.INSTANCE;
    }
}
