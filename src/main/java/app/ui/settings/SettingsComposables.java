/*
 * Wraps each help-text instance in a static ComposableLambda, one per field label or hint. Callers
 * get ready-made composables instead of building them per use. Each wrapper gets its own fixed
 * integer key.
 */
package app.ui.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SettingsComposables {
    /**
     * Reading these SettingsHelpContent statics initializes that class first. Each wrapper is
     * created once and shared by every caller.
     */
    public static final ComposableLambda ipAddressLambda = ComposableLambdaKt.composableLambdaInstance(302049111, false, SettingsHelpContent.ipAddressHelp);
    public static final ComposableLambda ratedHoursLambda = ComposableLambdaKt.composableLambdaInstance(1423996852, false, SettingsHelpContent.ratedHoursHelp);
    public static final ComposableLambda spotifyModeLambda = ComposableLambdaKt.composableLambdaInstance(1087415858, false, SettingsHelpContent.spotifyModeHelp);
    public static final ComposableLambda logHelpLambda = ComposableLambdaKt.composableLambdaInstance(179729407, false, SettingsHelpContent.logHelp);
    public static final ComposableLambda tokenLambda = ComposableLambdaKt.composableLambdaInstance(1952507314, false, SettingsHelpContent.tokenHelp);
    public static final ComposableLambda usernameLambda = ComposableLambdaKt.composableLambdaInstance(-111435017, false, SettingsHelpContent.usernameHelp);
    public static final ComposableLambda profileLambda = ComposableLambdaKt.composableLambdaInstance(1243082122, false, SettingsHelpContent.profileHelp);
}
