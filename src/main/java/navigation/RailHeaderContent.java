/*
 * Draws the rail header as a three-argument composable lambda taking the column scope, the
 * composer and the changed flags. It ignores the scope and hands only the held stage to
 * NavRailComponents.renderStage, with zero flags.
 */
package navigation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.selronix.StageState;

/** The navigation rail's header content (in its column scope): the listening stage. */
public final class RailHeaderContent implements Function3 {
    public final StageState stage;

    public RailHeaderContent(StageState stage) {
        this.stage = stage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // Skips only when bit 0 of the flags is clear and bit 4 is set: flags 16 give 16 and may
        // skip, while flags 17 give 17 and always render.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        NavRailComponents.renderStage(this.stage, composer, 0);
        return Unit.INSTANCE;
    }
}
