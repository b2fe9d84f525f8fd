package E1;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for an R8-merged lambda class of Compose foundation; kind 7 is the ui7 LazyList's item
 * provider factory (intervals, state, item scope): it gives the current interval content.
 */
public final class y_2 implements Function0<Object> {
    public final J.F_2 intervals;
    public final Object state;
    public final Object itemScope;
    public final int kind;

    public y_2(J.F_2 intervals, Object state, Object itemScope, int kind) {
        this.intervals = intervals;
        this.state = state;
        this.itemScope = itemScope;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return intervals.getValue();
    }
}
