/*
 * Renders a Compose screen as a Function2 that takes the Composer and the changed-flags int, both
 * passed as Object and cast inside. The variant picks the screen and fixes the argument's type:
 * MainActivity for 0 and 1, UserSettings otherwise, and a wrong type throws ClassCastException.
 * Variant 1 nests a new variant-0 instance for the same activity inside the theme, so the theme
 * wraps the rail screen.
 */
package app.ui;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import kotlin.text.StringsKt;

import com.vinylnowplaying.MainActivity;

import app.cache.UserSettings;

import app.selronix.MainViewModel;

import ixmerio.ThemeDefaults;

import kotlin.Unit;

import navigation.NavRailComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content chosen by variant. 0 draws the rail screen (its Now is MainScreen) for a
 * MainActivity. 1 wraps variant 0 in the app theme. Any other value shows the WiiM name from
 * UserSettings.
 */
public final class ScreenContent implements Function2 {
    public final int variant;
    public final Object argument;

    public ScreenContent(int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // skip when the composer reports nothing changed
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MainActivity mainActivity = (MainActivity) argument;
                    // The view model and the microphone flag are read each time this branch runs
                    // and passed straight to renderRailScreen.
                    MainViewModel mainViewModel = mainActivity.getViewModel();
                    boolean microphoneAllowed = ((Boolean) mainActivity.flagState.getValue()).booleanValue();
                    // Each callback sits in its own replace group so it keeps its own remembered
                    // slot. It is rebuilt only when the activity instance changes or when the slot
                    // is still empty on first composition, so recompositions reuse the same
                    // Function0 objects.
                    composer.startReplaceGroup(-854692993);
                    boolean changed = composer.changedInstance(mainActivity);
                    Object remembered = composer.rememberedValue();
                    Object emptySlot = Composer.Companion.getEmpty();
                    if (changed || remembered == emptySlot) {
                        // ListeningActions with 0 becomes onStart and with 1 becomes onStop, both
                        // bound to this activity.
                        remembered = new ListeningActions(mainActivity, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onStart = (Function0) remembered;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-854691326);
                    boolean changed2 = composer.changedInstance(mainActivity);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == emptySlot) {
                        remembered2 = new ListeningActions(mainActivity, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 onStop = (Function0) remembered2;
                    composer.endReplaceGroup();
                    NavRailComponents.renderRailScreen(mainViewModel, microphoneAllowed, onStart, onStop, composer, 0);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                // Same skip test as variant 0: when (changed & 3) equals 2 and the composer is
                // skipping, nothing is redrawn.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The inner ScreenContent is built again on every pass that is not skipped,
                    // and the theme receives it through R.f_2.b together with this composer.
                    ThemeDefaults.AppTheme(R.f_2.b(-1434499369, new ScreenContent(0, (MainActivity) argument), composer2), composer2, 6);
                }
                return unit;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    UserSettings settings = (UserSettings) argument;
                    // isBlank treats empty and whitespace-only names alike, so a name of only
                    // spaces also shows the hint, drawn in ThemeDefaults.paperDim.
                    String wiimName = settings.wiimName;
                    // When wiimName is blank, a hint on where to find the name is shown
                    // instead of the name.
                    TextKt.Text(StringsKt.isBlank(wiimName) ? "From the WiiM app: Device → Device info." : wiimName, null, ThemeDefaults.paperDim, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 384, 0, 131066);
                }
                return unit;
        }
    }
}
