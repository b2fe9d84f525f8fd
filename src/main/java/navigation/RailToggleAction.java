/*
 * Combines two callbacks into one tap handler. toggle always runs before turn, so the record
 * starts turning only after toggle returns; if toggle throws, turn never runs.
 */
package navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tap on the rail's listening toggle: runs the toggle, then the record's turn. */
public final class RailToggleAction implements Function0 {
    public final Function0 toggle;
    public final Function0 turn;

    public RailToggleAction(Function0 toggle, Function0 turn) {
        this.toggle = toggle;
        this.turn = turn;
    }

    @Override
    public final Object invoke() {
        this.toggle.invoke();
        this.turn.invoke();
        return Unit.INSTANCE;
    }
}
