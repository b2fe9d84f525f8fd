/*
 * Fills a required Function0 slot with an action that returns Unit at once, reading neither kind
 * nor any other state.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action that does nothing: the hint rows of the setup checklist have no button. The kind is
 * the lambda's number among the app's no-op actions; every kind does nothing.
 */
public final class NoOpActions implements Function0 {
    public final int kind;

    public NoOpActions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
