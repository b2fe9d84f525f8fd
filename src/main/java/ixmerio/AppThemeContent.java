/*
 * Wraps app content in the default theme's colours in two nested layers. The outer instance
 * provides ThemeDefaults.paper as LocalContentColor, and inside it remembers an inner instance
 * that draws a screen-filling Surface around the same content lambda.
 */
package ixmerio;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import c0.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * kind picks the branch; the default branch builds a kind-0 instance, so one class supplies both
 * layers.
 */
public final class AppThemeContent implements Function2 {
    /**
     * 0 selects the Surface layer; every other value selects the provider layer that creates it.
     */
    public final int kind;
    public final ComposableLambdaImpl content;

    public AppThemeContent(ComposableLambdaImpl content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 draws the surface; any other kind first provides the content color.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // When the low two bits of the flags equal 2 and the composer allows skipping,
                    // the group is skipped and the previous output stays on screen.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Surface and content colors come from ThemeDefaults, not from the current
                        // album theme.
                        SurfaceKt.Surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, ThemeDefaults.ink, ThemeDefaults.paper, 0.0F, 0.0F, null, content, composer, 3462, 114);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The content lambda is shared by both layers, so it is drawn once, inside
                        // the Surface.
                        ProvidableCompositionLocal contentColorLocal = ContentColorKt.getLocalContentColor();
                        // The fixed key keeps the remembered inner lambda the same object across
                        // recompositions, while the AppThemeContent built on each pass becomes its
                        // body.
                        long color = ThemeDefaults.paper;
                        // The inner instance uses kind 0, so the nesting stops after one level.
                        CompositionLocalKt.CompositionLocalProvider(contentColorLocal.provides(new r_2(color)), ComposableLambdaKt.rememberComposableLambda(844219279, true, new AppThemeContent(content, 0), composer), composer, 56);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
