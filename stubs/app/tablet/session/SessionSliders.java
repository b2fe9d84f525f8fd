package app.tablet.session;

import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Stand-in for material3's SliderImpl under the invented name: renderSlider(modifier, state, enabled, interactionSource, thumb, track) shows the state's value. */
public final class SessionSliders {
    public static void renderSlider(Modifier modifier, SessionState state, boolean enabled, Object interactionSource, Object thumb,
            Object track, Composer composer, int changed) {
        // Thumb and track go unused, unlike in material3's SliderImpl, which draws them.
        SliderKt.Slider(state.progress.g(), null, modifier, enabled, null, 0, null, null, interactionSource, composer, changed, 0);
    }
}
