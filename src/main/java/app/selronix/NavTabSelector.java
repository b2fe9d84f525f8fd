/*
 * Click action that either moves a shared state to a fixed screen or flips a boolean held in state
 * of the same type. Kinds 0 and 4 select Settings, 1 selects Log, 2 selects Now and 3 selects
 * History; 5 and any other value negate the current Boolean.
 */
package app.selronix;

import kotlin.Unit;

public final class NavTabSelector implements functions.VoidCallback {
    public final int kind;
    /**
     * Holds a Screen for kinds 0 to 4 and a non-null Boolean for the rest, because the toggle
     * branches cast and unbox the current value.
     */
    public final runtime.MutableState state;

    public NavTabSelector(runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        runtime.MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(Screen.Settings);
                return unit;
            case 1:
                mutableState.setValue(Screen.Log);
                return unit;
            case 2:
                mutableState.setValue(Screen.Now);
                return unit;
            case 3:
                mutableState.setValue(Screen.History);
                return unit;
            case 4:
                mutableState.setValue(Screen.Settings);
                return unit;
            case 5:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            default:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
        }
    }
}
