package u;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose foundation's LazyListMeasurePolicy (the measure lambda) under its obfuscated
 * name. The stand-in measures nothing, so measuring gives no result.
 */
public final class m_2 implements Function2 {
    public final Object[] arguments;

    public m_2(w_2 state, Object flingBehavior, boolean userScrollEnabled, Object itemProvider, Object arrangement,
            Object horizontalArrangement, boolean lookahead, int beyondBoundsItemCount, Object coroutineScope,
            Object graphicsContext, Object verticalAlignment, Object horizontalAlignment) {
        this.arguments = new Object[] {state, flingBehavior, userScrollEnabled, itemProvider, arrangement,
                horizontalArrangement, lookahead, beyondBoundsItemCount, coroutineScope, graphicsContext,
                verticalAlignment, horizontalAlignment};
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        // Compose's lazy-list measure policy returns a non-null result holding the measured items
        // and layout size.
        return null;
    }
}
