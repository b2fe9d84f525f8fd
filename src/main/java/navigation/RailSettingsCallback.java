/*
 * Turns each settings control into one call on MainViewModel. Each instance is built with a fixed
 * kind, so one class serves both value callbacks and buttons. The one-argument invoke hands a
 * typed value to the setter for that kind, while the no-argument invoke runs an action. Sync and
 * the setup re-check run on the spot, and the three WiiM actions start as coroutines on the view
 * model's scope.
 */
package navigation;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.display.VisualStyle;
import app.discovery.WiimDevice;
import app.selronix.MainViewModel;
import app.selronix.WiimCaptureRunner;
import app.selronix.WiimScanRunner;
import app.selronix.WiimTestRunner;

/**
 * The settings screen's callbacks on the rail screen, each through the view model, chosen by kind.
 * With a value: 0 token, 1 username, 2 silence seconds, 3 sensitivity, 4 visualiser contrast, 5
 * visualiser style, 6 stylus rated hours, 7 Spotify auto-open, 8 Spotify modes, 9 WiiM host, 10
 * WiiM auto-open, 11 WiiM trigger input, 12 a WiiM player picked from the scan. Without: 20 sync
 * the collection, 21 test the WiiM connection, 22 use its current input, 23 scan for players, 24
 * check the setup again.
 */
public final class RailSettingsCallback implements Function0, Function1 {
    public final int kind;
    public final MainViewModel viewModel;
    /**
     * Only kind 10 uses this, because its setter takes a Context; every other kind ignores it.
     */
    public final Context context;

    public RailSettingsCallback(int kind, MainViewModel viewModel, Context context) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        MainViewModel vm = this.viewModel;
        // The value's runtime type must match the kind, or its cast throws ClassCastException:
        // kind 3 needs a Number and kind 5 a VisualStyle.
        switch (this.kind) {
            case 0:
                vm.setDiscogsToken((String) value);
                break;
            case 1:
                vm.setDiscogsUsername((String) value);
                break;
            case 2:
                // The value is read through Number, so any numeric box works, and a fractional
                // value is cut: 7.9 becomes 7.
                vm.setSilenceSeconds(((Number) value).intValue());
                break;
            case 3:
                vm.setSensitivity(((Number) value).floatValue());
                break;
            case 4:
                vm.setVisualizerContrast(((Number) value).floatValue());
                break;
            case 5:
                vm.setVisualizerStyle((VisualStyle) value);
                break;
            case 6:
                // The value is cast to Float rather than read through Number, so only a Float or
                // null gets past the cast; an Integer would fail it.
                vm.setStylusRatedHours((Float) value);
                break;
            case 7:
                vm.setSpotifyAutoOpen(((Boolean) value).booleanValue());
                break;
            case 8:
                vm.setSpotifyModes((String) value);
                break;
            case 9:
                vm.setWiimHost((String) value);
                break;
            case 10:
                vm.setWiimAutoOpen(this.context, ((Boolean) value).booleanValue());
                break;
            case 11:
                vm.setWiimTriggerMode((String) value);
                break;
            // Kind 12 and any unlisted kind land here, so the value must be a WiimDevice. Only its
            // host is kept, set through the same setter as kind 9.
            default:
                vm.setWiimHost(((WiimDevice) value).host);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        MainViewModel vm = this.viewModel;
        Function2 work;
        // Kind 20 returns early, and so does every kind outside 21 to 23, through the default;
        // only 21 to 23 assign work and reach the launch.
        switch (this.kind) {
            case 20:
                vm.syncCollection();
                return Unit.INSTANCE;
            case 21:
                work = (scope, continuation) -> new WiimTestRunner(vm).run((Continuation) continuation);
                break;
            case 22:
                work = (scope, continuation) -> new WiimCaptureRunner(vm).run((Continuation) continuation);
                break;
            case 23:
                work = (scope, continuation) -> new WiimScanRunner(vm).run((Continuation) continuation);
                break;
            default:
                vm.refreshPermissionStatus();
                return Unit.INSTANCE;
        }
        // The WiiM runs outlive the screen: they write their outcome to the view model's uiState.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, work);
        return Unit.INSTANCE;
    }
}
