/*
 * Parameterless action that either runs one of two callbacks chosen by a boolean or starts a
 * rotation animation coroutine, depending on which constructor built it. first and second hold the
 * two callbacks in the first mode and the scope and animation spec in the second, and run casts
 * them according to kind.
 */
package app.selronix;

import app.ui6.RotationAnimator;
import async.BuildersKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import motion.AnimationSpec;
import scopes.ContextScope;

public final class ConditionalAction implements functions.VoidCallback {
    public final int kind;
    public final boolean condition;
    public final Object first;
    public final Object second;

    public ConditionalAction(functions.VoidCallback whenTrue, functions.VoidCallback whenFalse, boolean condition) {
        this.kind = 0;
        this.condition = condition;
        this.first = whenTrue;
        this.second = whenFalse;
    }

    public ConditionalAction(ContextScope contextScope, boolean condition, AnimationSpec animationSpec) {
        this.kind = 1;
        this.first = contextScope;
        this.condition = condition;
        this.second = animationSpec;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                (this.condition ? (functions.VoidCallback) this.first : (functions.VoidCallback) this.second).run();
                return Unit.INSTANCE;
            default:
                RotationAnimator rotationAnimator = new RotationAnimator(this.condition, (AnimationSpec) this.second);
                // run returns Unit right after the launch call while the animator continues in the
                // coroutine started on the stored scope.
                BuildersKt.launch((ContextScope) this.first, null, null, (Function2) (scope, continuation) -> rotationAnimator.run((Continuation) continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
