package app.ui.settings;

import R.a_2;

public abstract class SettingsComposables {
    /**
     * Each entry wraps one shared help instance. The leading ints differ per field, and every
     * entry passes false.
     */
    public static final a_2 ipAddressLambda = new a_2(302049111, SettingsHelpContent.ipAddressHelp, false);
    public static final a_2 ratedHoursLambda = new a_2(1423996852, SettingsHelpContent.ratedHoursHelp, false);
    public static final a_2 spotifyModeLambda = new a_2(1087415858, SettingsHelpContent.spotifyModeHelp, false);
    public static final a_2 logHelpLambda = new a_2(179729407, SettingsHelpContent.logHelp, false);
    public static final a_2 tokenLambda = new a_2(1952507314, SettingsHelpContent.tokenHelp, false);
    public static final a_2 usernameLambda = new a_2(-111435017, SettingsHelpContent.usernameHelp, false);
    public static final a_2 profileLambda = new a_2(1243082122, SettingsHelpContent.profileHelp, false);
}
