/*
 * Binds a fixed mode key to a Function1 so that a row click needs no arguments. invoke returns
 * whatever the callback returns, and kind is never consulted.
 */
package app.ui.modes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Click action of a trigger-mode row: hands the row's mode key to the callback (kind 1, the only
 * kind the settings screen builds).
 */
public final class ModeActions implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final String key;

    public ModeActions(Function1 callback, int kind, String key) {
        this.callback = callback;
        this.kind = kind;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        return callback.invoke(key);
    }
}
