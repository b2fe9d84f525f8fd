/*
 * Draws one fixed settings text per variant with TextKt.Text. Each call gets a Composer and a
 * change-flags Number, and either skips the group or draws the text. Seven shared instances are
 * built once. Variants 0 to 5 each have their own case, and variant 6 or any other value reaches
 * the default profile hint. Field labels use default text arguments. The two hints, variant 3 and
 * the default, pass UiTokens.mutedText.
 */
package app.ui.settings;

import ixmerio.UiTokens;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Label and hint texts of the settings fields, one per variant. A text is skipped while the
 * composer reports that nothing changed.
 */
public final class SettingsHelpContent implements Function2 {

    /**
     * invoke keeps no mutable state, so one instance per text is shared by all callers.
     */
    public static final SettingsHelpContent ipAddressHelp = new SettingsHelpContent(0);
    public static final SettingsHelpContent ratedHoursHelp = new SettingsHelpContent(1);
    public static final SettingsHelpContent spotifyModeHelp = new SettingsHelpContent(2);
    public static final SettingsHelpContent logHelp = new SettingsHelpContent(3);
    public static final SettingsHelpContent tokenHelp = new SettingsHelpContent(4);
    public static final SettingsHelpContent usernameHelp = new SettingsHelpContent(5);
    public static final SettingsHelpContent profileHelp = new SettingsHelpContent(6);

    /**
     * 0 to 5 pick named cases. 6 and every other value fall into the default branch.
     */
    public final int variant;

    public SettingsHelpContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The second argument must be a Number. Drawing is skipped only when its low two
                // bits equal 2 and getSkipping() is also true. For example 2 and 6 give 2, while 0, 1, 3 and
                // 7 always draw.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextKt.Text("WiiM IP address", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                // Skipping and drawing both return Unit.INSTANCE, so the caller cannot tell which
                // happened.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                // This is the same skip test as case 0. For example, a flags value of 6 gives 6 &
                // 3 = 2 and skips while the composer is skipping, but 5 gives 1 and always draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextKt.Text("Rated hours", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    TextKt.Text("Spotify mode numbers", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Unlike the label texts, this hint passes UiTokens.mutedText instead of 0L as
                    // the third argument. It also passes 390 instead of 6, and 131066, which is
                    // 131070 with the bit of value 4 cleared.
                    TextKt.Text("From the WiiM log. Comma-separated. Vendor “Spotify” also matches.", null, UiTokens.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 390, 0, 131066);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    TextKt.Text("Discogs personal access token", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    TextKt.Text("Discogs username", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Variant 6 and any unlisted variant draw the profile hint.
            default:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // This uses the same muted colour and the same 390 and 131066 arguments as the
                    // hint in case 3.
                    TextKt.Text("Optional. A profile URL is fine; the username is kept.", null, UiTokens.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 390, 0, 131066);
                }
                return Unit.INSTANCE;
        }
    }
}
