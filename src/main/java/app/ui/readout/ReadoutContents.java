/*
 * Draws the captured play's sleeve as box content that is called with a scope, a composer and
 * change flags. The scope goes unused and kind is never consulted, so every instance draws the
 * sleeve.
 */
package app.ui.readout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.display.ActivePlay;
import app.ui5.ScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Box content of the now-playing readout. Kind 1, the one the screen builds, is the artwork: the
 * playing record's sleeve filling the box.
 */
public final class ReadoutContents implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final ActivePlay play;

    public ReadoutContents(int kind, ActivePlay play) {
        this.kind = kind;
        this.play = play;
    }

    @Override
    public Object invoke(Object boxScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the masked flags equal 16 (bit 4 set, bit 0 clear) and the composer
        // allows skipping. For example, changed 16 may skip, while 17 masks to 17 and always
        // draws.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = play.album != null ? play.album : play.title;
            ScreensKt.showSleeve(play.coverUrl, title, (Modifier) SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    composer, 0);
        }
        return Unit.INSTANCE;
    }
}
