package app.ui;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.display.ListenHud;
import app.display.PlaybackState;
import app.display.SessionState;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

/**
 * Holds the session state. It starts STOPPED with an empty list and status "Ready".
 */
public final class PlaybackStateHolder {

    public final MutableStateFlow state;
    /**
     * Wraps the same state so outside code can read it but not set it.
     */
    public final StateFlow stateFlow;
    /**
     * Lyrics of the track now playing (app.display.Lyrics), or null while none are known. The
     * listening service sets it whenever the current track changes; the now-playing screen shows
     * it beside the play.
     */
    public final MutableStateFlow lyrics = StateFlowKt.MutableStateFlow(null);

    public PlaybackStateHolder() {
        this.state = StateFlowKt.MutableStateFlow(new SessionState(PlaybackState.STOPPED, null, 0.0f, EmptyList.INSTANCE, false, false, "Ready", new ListenHud(), false, null, false, false));
        this.stateFlow = FlowKt.asStateFlow(this.state);
    }

    public final StateFlow getStateFlow() {
        return this.stateFlow;
    }

    /**
     * transform may run more than once under contention, so it must have no side effects.
     */
    public final void update(Function1 transform) {
        // retry until no concurrent update slipped in between read and swap
        while (true) {
            Object value = this.state.getValue();
            if (this.state.compareAndSet(value, transform.invoke(value))) {
                return;
            }
        }
    }
}
