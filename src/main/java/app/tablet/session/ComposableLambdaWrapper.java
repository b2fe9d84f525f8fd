/*
 * Stores the arguments of one of four calls that take a Composer, so that Compose can run that
 * call again as a two-argument function of a Composer and an int. Each constructor fixes kind and
 * spreads its arguments over the shared fields, with a different field layout for each kind.
 * invoke() switches on kind, casts the fields back to the types that kind's constructor stored,
 * and passes them to IconButton, SessionSliders.renderSlider, E1.w_2.b or q.q_2.b. The casts hold
 * only when an instance was built through the constructor that matches its kind.
 */
package app.tablet.session;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambdaWrapper extends Lambda implements Function2 {
    // Selects which composable call invoke() restarts.
    public final int kind;
    /**
     * The first argument of the call: the click callback for kinds 0 and 2, the SessionState for
     * kind 1 and the text for kind 3.
     */
    public final Object primary;
    public final Modifier modifierHolder;
    public final boolean booleanFlag;
    /**
     * Holds the ButtonStyle for kind 0, the first Function3 for kind 1, the q.n_2 value for kind 2
     * and the q.b_2 style for kind 3.
     */
    public final Object secondary;
    /**
     * Holds the s.j_2 value for kinds 0 and 1, the D.w_2 icon for kind 2 and the Function3 body
     * for kind 3.
     */
    public final Object tertiary;
    /**
     * Holds the ComposableLambdaImpl body for kinds 0 and 2, the second Function3 for kind 1 and
     * the click callback for kind 3; the Function type lets every kind fit.
     */
    public final Function content;
    /**
     * The changed flags of the first call, reused unchanged on every restart.
     */
    public final int stateFlags;

    /**
     * Kind 0. The cast in invoke() relies on content being a ComposableLambdaImpl and tertiary an s.j_2.
     */
    public ComposableLambdaWrapper(Function0 onClick, Modifier mod, boolean enabled, ButtonStyle style, s.j_2 interactionSource, ComposableLambdaImpl body, int flags) {
        // An arity of two matches Function2 and the Composer and int that Compose passes on a
        // restart.
        super(2);
        this.kind = 0;
        this.primary = onClick;
        this.modifierHolder = mod;
        this.booleanFlag = enabled;
        this.secondary = style;
        this.tertiary = interactionSource;
        this.content = body;
        this.stateFlags = flags;
    }

    /**
     * Kind 1 stores the arguments for SessionSliders.renderSlider, and invoke() passes them back
     * in this order.
     */
    public ComposableLambdaWrapper(Modifier mod, SessionState session, boolean enabled, s.j_2 interactionSource, Function3 first, Function3 second, int flags) {
        super(2);
        this.kind = 1;
        this.modifierHolder = mod;
        this.primary = session;
        this.booleanFlag = enabled;
        this.tertiary = interactionSource;
        this.secondary = first;
        this.content = second;
        this.stateFlags = flags;
    }

    /**
     * Kind 3 has no case of its own in invoke(), so its calls are restarted through the default
     * branch.
     */
    public ComposableLambdaWrapper(String text, boolean enabled, q.b_2 style, Modifier mod, Function3 body, Function0 onClick, int flags) {
        super(2);
        this.kind = 3;
        this.primary = text;
        this.booleanFlag = enabled;
        this.secondary = style;
        this.modifierHolder = mod;
        this.tertiary = body;
        // The cast to Lambda requires onClick to be a Kotlin Lambda, or construction fails with
        // ClassCastException.
        this.content = (Lambda) onClick;
        this.stateFlags = flags;
    }

    /**
     * Kind 2 keeps the q.n_2 value in secondary, and invoke() passes it first to E1.w_2.b.
     */
    public ComposableLambdaWrapper(q.n_2 scope, Function0 onClick, D.w_2 icon, Modifier mod, boolean enabled, ComposableLambdaImpl body, int flags) {
        super(2);
        this.kind = 2;
        this.secondary = scope;
        this.primary = onClick;
        this.tertiary = icon;
        this.modifierHolder = mod;
        this.booleanFlag = enabled;
        this.content = body;
        this.stateFlags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // The lowest bit is set on the stored flags before updateChangedFlags adjusts
                    // them for the restarted call; the trailing 0 is IconButton's default mask, so
                    // every parameter is taken as supplied.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags | 1);
                    ComposableLambdaImpl body = (ComposableLambdaImpl) this.content;
                    boolean enabled = this.booleanFlag;
                    ButtonStyle style = (ButtonStyle) this.secondary;
                    IconButtonKt.IconButton((Function0) primary, this.modifierHolder, enabled, style, (s.j_2) this.tertiary, body, composer, changed, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags | 1);
                    Function3 first = (Function3) this.secondary;
                    Function3 second = (Function3) this.content;
                    // renderSlider takes no default mask, so the flags are the last argument.
                    SessionSliders.renderSlider(this.modifierHolder, (SessionState) primary, this.booleanFlag, (s.j_2) this.tertiary, first, second, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags | 1);
                    ComposableLambdaImpl body = (ComposableLambdaImpl) this.content;
                    D.w_2 icon = (D.w_2) this.tertiary;
                    Modifier mod = this.modifierHolder;
                    // The argument order here differs from the field order: secondary comes first,
                    // then primary and tertiary.
                    E1.w_2.b((q.n_2) this.secondary, (Function0) primary, icon, mod, this.booleanFlag, body, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.stateFlags | 1);
                    Lambda onClick = (Lambda) this.content;
                    q.b_2 style = (q.b_2) this.secondary;
                    Modifier mod = this.modifierHolder;
                    // The Lambda in content is cast again to Function0; this cast holds because
                    // the kind 3 constructor received it as a Function0.
                    q.q_2.b((String) primary, this.booleanFlag, style, mod, (Function3) this.tertiary, (Function0) onClick, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
