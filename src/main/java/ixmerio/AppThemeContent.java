package ixmerio;

import G.D0_2;

import androidx.compose.runtime.Composer;

import c0.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * kind picks the branch; the default branch builds a kind-0 instance, so one class supplies both
 * layers.
 */
public final class AppThemeContent implements Function2 {
    public final int kind;
    public final R.a_2 content;

    public AppThemeContent(R.a_2 content, int kind) {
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
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Surface and content colors come from ThemeDefaults, not from the current
                        // album theme.
                        D0_2.a(androidx.compose.foundation.layout.c_2.b(V.l_2.a, 1.0F), ThemeDefaults.ink, ThemeDefaults.paper, content, composer, 3462, 114);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        J.y_2 contentColorLocal = G.p_2.a;
                        long color = ThemeDefaults.paper;
                        // The inner instance uses kind 0, so the nesting stops after one level.
                        J.d_2.a(contentColorLocal.a(new r_2(color)), R.f_2.b(844219279, new AppThemeContent(content, 0), composer), composer, 56);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
