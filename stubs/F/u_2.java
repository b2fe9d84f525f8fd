package F;

import kotlin.jvm.functions.Function0;

/** Stand-in for an R8-merged lambda class; kind 1 reads the latest list content (a State) for the ui7 LazyList. */
public final class u_2 implements Function0<Object> {
    public final androidx.compose.runtime.State<?> state;
    public final int kind;

    public u_2(androidx.compose.runtime.State<?> state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
