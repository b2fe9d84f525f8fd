/*
 * One restart lambda serves six composables, chosen by kind: 0 the stage, 1 the month stats
 * summary, 2 a session item, 3 the sleeve placeholder, 4 the app theme, and any other value the
 * button text. argument carries the single parameter that composable takes. It is cast only inside
 * the matching branch, so a kind paired with an argument of the wrong type throws
 * ClassCastException when invoked, not when constructed.
 */
package app.selronix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.display.MonthStats;
import app.display.PlaySessionRow;
import app.ui2.HistoryKt;
import app.ui5.Buttons;
import app.ui5.ScreensKt;
import composable.ComposeCallback;
import ixmerio.ThemeDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation.NavRailComponents;

public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final Object argument;
    public final int changedFlags;

    /**
     * Parameter order is flags, kind, argument, which differs from the field order, so callers
     * must pass them in that order.
     */
    public ComposableInvoker(int changedFlags, int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                // Every branch only dereferences the Integer; its value never reaches the
                // composable.
                num.intValue();
                // Each branch sets bit 0 of the stored flags and passes them through
                // updateChangedFlags before calling its composable.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NavRailComponents.renderStage((StageState) this.argument, composer, flags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HistoryKt.StatsSummary((MonthStats) this.argument, composer, flags2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HistoryKt.SessionItem((PlaySessionRow) this.argument, composer, flags3);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ScreensKt.showSleevePlaceholder((Modifier) this.argument, composer, flags4);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ThemeDefaults.AppTheme((ComposeCallback) this.argument, composer, flags5);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int flags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Buttons.buttonText((String) this.argument, composer, flags6);
                return Unit.INSTANCE;
        }
    }
}
