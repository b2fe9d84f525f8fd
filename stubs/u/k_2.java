package u;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in for the restart lambda of Compose foundation's LazyList (ui7's copy): composes it again. */
public final class k_2 implements Function2<Object, Object, Object> {
    private final Modifier modifier;
    private final w_2 state;
    private final t.I_2 flingBehavior;
    private final boolean userScrollEnabled;
    private final r.m_2 contentPadding;
    private final boolean reverseLayout;
    private final int initialFirstIdx;
    private final V.e_2 vertical;
    private final t.h_2 arrangement;
    private final V.f_2 horizontal;
    private final t.f_2 crossAxisArrangement;
    private final Function1 content;
    private final int changed;
    private final int changed1;

    public k_2(Modifier modifier, w_2 state, t.I_2 flingBehavior, boolean userScrollEnabled, r.m_2 contentPadding,
            boolean reverseLayout, int initialFirstIdx, V.e_2 vertical, t.h_2 arrangement, V.f_2 horizontal,
            t.f_2 crossAxisArrangement, Function1 content, int changed, int changed1) {
        this.modifier = modifier;
        this.state = state;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = userScrollEnabled;
        this.contentPadding = contentPadding;
        this.reverseLayout = reverseLayout;
        this.initialFirstIdx = initialFirstIdx;
        this.vertical = vertical;
        this.arrangement = arrangement;
        this.horizontal = horizontal;
        this.crossAxisArrangement = crossAxisArrangement;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        app.ui7.ScreensKt.LazyList(modifier, state, flingBehavior, userScrollEnabled, contentPadding, reverseLayout,
                initialFirstIdx, vertical, arrangement, horizontal, crossAxisArrangement, content, (androidx.compose.runtime.Composer) composer,
                J.d_2.V(changed | 1), J.d_2.V(changed1));
        return kotlin.Unit.INSTANCE;
    }
}
