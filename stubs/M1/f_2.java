package M1;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for an R8-merged class of Compose under its obfuscated name, for its library members:
 * a is AnimatedContent (settled at once), H is rememberSaveable (kept for the composition).
 */
public final class f_2 {
    public static void a(Object targetState, Modifier modifier, Object transitionSpec, Object contentAlignment, String label,
            Object contentKey, Object content, Composer composer, int changed, int defaults) {
        AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content,
                composer, changed, defaults);
    }

    /** rememberSaveable(inputs, saver, init): remembered while the inputs stay equal (nothing is saved across processes). */
    @SuppressWarnings("rawtypes")
    public static Object H(Object[] inputs, Object saver, kotlin.jvm.functions.Function0 init, Composer composer, int changed, int defaults) {
        // The saver is never used; rememberSaveable also restores the value after recreation.
        boolean invalid = false;
        for (Object input : inputs) {
            invalid |= composer.changed(input);
        }
        Object v = composer.rememberedValue();
        if (invalid || v == Composer.Empty) {
            v = init.invoke();
            composer.updateRememberedValue(v);
        }
        return v;
    }
}
