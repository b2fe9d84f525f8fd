/*
 * Button callback for the main activity: invoke either starts listening or runs the stop path. The
 * stop path queues the settings write, marks the shared playback state, and then sends the service
 * its STOP action. The playback-state change is a compare-and-set retry, so it never overwrites
 * another writer's change made in between.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.vinylnowplaying.MainActivity;
import com.vinylnowplaying.service.ListeningService;

import app.display.SessionState;

import app.selronix.DisarmListeningSuspendKt;
import app.selronix.MainViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Screen callback chosen by action. 0 starts listening. Any other value refreshes, flags the
 * session state and sends STOP to ListeningService.
 */
public final class ListeningActions implements Function0 {
    public final int action;
    public final MainActivity activity;

    public ListeningActions(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        // For example, action 0 calls startListening, while 1 or any other int takes the default
        // stop path.
        switch (this.action) {
            case 0:
                activity.startListening();
                return unit;
            default:
                MainViewModel mainViewModel = activity.getViewModel();
                // The refresh is launched, not awaited, so it may still be running when the stop
                // intent goes out.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DisarmListeningSuspendKt.disarmListeningSuspend(mainViewModel, continuation));
                PlaybackStateHolder playbackStateHolder = mainViewModel.getContainer().playbackState;
                MutableStateFlow state = playbackStateHolder.state;
                // retry until the state swap succeeds, then ask the service to stop
                while (true) {
                    // The state is read again on each pass, so a retry builds from the newest
                    // state rather than a stale copy.
                    Object value = state.getValue();
                    SessionState current = (SessionState) value;
                    // Throws if the state flow holds null, before any compare-and-set is tried.
                    Intrinsics.checkNotNullParameter(current, "it");
                    // Mask 2047 (0b11111111111) keeps the first eleven fields from current and
                    // replaces only the twelfth with true.
                    if (state.compareAndSet(value, SessionState.copy(current, null, null, 0.0f, null, false, false, null, null, false, null, false, true, 2047))) {
                        // Sent only after the swap succeeded, so observers see the flag before
                        // STOP is requested.
                        activity.startService(new Intent(activity, ListeningService.class).setAction("com.vinylnowplaying.STOP"));
                        return unit;
                    }
                }
        }
    }
}
