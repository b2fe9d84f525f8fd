/*
 * Immutable settings record covering the Discogs account, listening and visualiser tuning, and
 * WiiM and Spotify options, with value equality over all fifteen fields. The no-argument
 * constructor supplies defaults by delegating to the full constructor, which rejects null for
 * every object field except stylusRatedHours. equals, hashCode and toString each visit the fields
 * in declaration order, so a new field has to be added to all three.
 */
package app.cache;

import hashing.HashBuilder;
import motion.IntHashing;
import app.display.VisualStyle;
import kotlin.jvm.internal.Intrinsics;

/**
 * The user's settings: Discogs, recognition, visualiser, WiiM and Spotify.
 */
public final class UserSettings {
    public final String discogsToken;
    public final String discogsUsername;
    public final int silenceSeconds;
    public final float sensitivity;
    public final float visualizerContrast;
    public final VisualStyle visualizerStyle;
    public final boolean listeningArmed;
    public final long lastCollectionSyncEpochMs;
    public final String wiimHost;
    public final String wiimName;
    public final String wiimTriggerMode;
    public final boolean wiimAutoOpen;
    public final Float stylusRatedHours;
    public final boolean spotifyAutoOpen;
    public final String spotifyModes;

    /**
     * Every object parameter except stylusRatedHours is passed to Intrinsics.checkNotNullParameter with its name before
     * any field is set. stylusRatedHours is the only nullable field.
     */
    public UserSettings(String discogsToken, String discogsUsername, int silenceSeconds, float sensitivity, float visualizerContrast, VisualStyle visualizerStyle, boolean listeningArmed, long lastCollectionSyncEpochMs, String wiimHost, String wiimName, String wiimTriggerMode, boolean wiimAutoOpen, Float stylusRatedHours, boolean spotifyAutoOpen, String spotifyModes) {
        Intrinsics.checkNotNullParameter(discogsToken, "discogsToken");
        Intrinsics.checkNotNullParameter(discogsUsername, "discogsUsername");
        Intrinsics.checkNotNullParameter(visualizerStyle, "visualizerStyle");
        Intrinsics.checkNotNullParameter(wiimHost, "wiimHost");
        Intrinsics.checkNotNullParameter(wiimName, "wiimName");
        Intrinsics.checkNotNullParameter(wiimTriggerMode, "wiimTriggerMode");
        Intrinsics.checkNotNullParameter(spotifyModes, "spotifyModes");
        this.discogsToken = discogsToken;
        this.discogsUsername = discogsUsername;
        this.silenceSeconds = silenceSeconds;
        this.sensitivity = sensitivity;
        this.visualizerContrast = visualizerContrast;
        this.visualizerStyle = visualizerStyle;
        this.listeningArmed = listeningArmed;
        this.lastCollectionSyncEpochMs = lastCollectionSyncEpochMs;
        this.wiimHost = wiimHost;
        this.wiimName = wiimName;
        this.wiimTriggerMode = wiimTriggerMode;
        this.wiimAutoOpen = wiimAutoOpen;
        this.stylusRatedHours = stylusRatedHours;
        this.spotifyAutoOpen = spotifyAutoOpen;
        this.spotifyModes = spotifyModes;
    }

    public UserSettings() {
        // Defaults: empty Discogs token and username, silenceSeconds 20, sensitivity 0.5,
        // visualizerContrast 0.65, BARS style, not armed, lastCollectionSyncEpochMs 0, empty WiiM
        // host and name, wiimTriggerMode the string "40", no stylusRatedHours, Spotify auto-open
        // off and empty spotifyModes. Delegating means these values pass the same null checks as
        // any caller's.
        this("", "", 20, 0.5f, 0.65f, VisualStyle.BARS, false, 0L, "", "", "40", false, null, false, "");
    }

    public final String getDiscogsToken() {
        return this.discogsToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSettings)) {
            return false;
        }
        UserSettings userSettings = (UserSettings) obj;
        // Floats use Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // as with Float.equals. visualizerStyle is compared by reference, and stylusRatedHours
        // goes through the null-aware areEqual.
        return Intrinsics.areEqual(this.discogsToken, userSettings.discogsToken) && Intrinsics.areEqual(this.discogsUsername, userSettings.discogsUsername) && this.silenceSeconds == userSettings.silenceSeconds && Float.compare(this.sensitivity, userSettings.sensitivity) == 0 && Float.compare(this.visualizerContrast, userSettings.visualizerContrast) == 0 && this.visualizerStyle == userSettings.visualizerStyle && this.listeningArmed == userSettings.listeningArmed && this.lastCollectionSyncEpochMs == userSettings.lastCollectionSyncEpochMs && Intrinsics.areEqual(this.wiimHost, userSettings.wiimHost) && Intrinsics.areEqual(this.wiimName, userSettings.wiimName) && Intrinsics.areEqual(this.wiimTriggerMode, userSettings.wiimTriggerMode) && this.wiimAutoOpen == userSettings.wiimAutoOpen && Intrinsics.areEqual(this.stylusRatedHours, userSettings.stylusRatedHours) && this.spotifyAutoOpen == userSettings.spotifyAutoOpen && Intrinsics.areEqual(this.spotifyModes, userSettings.spotifyModes);
    }

    @Override
    public final int hashCode() {
        // Fields are combined in the order equals compares them, passing 31 to each HashBuilder or
        // IntHashing step. visualizerStyle's hashCode is added before its multiply, and
        // stylusRatedHours, the one nullable field, adds 0 when null.
        int hash = HashBuilder.d(this.discogsToken.hashCode() * 31, 31, this.discogsUsername);
        int withSilence = IntHashing.a(this.silenceSeconds, hash, 31);
        int withSensitivity = HashBuilder.b(this.sensitivity, withSilence, 31);
        int withContrast = HashBuilder.b(this.visualizerContrast, withSensitivity, 31);
        int withArmed = HashBuilder.e((this.visualizerStyle.hashCode() + withContrast) * 31, 31, this.listeningArmed);
        int withWiim = HashBuilder.e(HashBuilder.d(HashBuilder.d(HashBuilder.d(HashBuilder.f(this.lastCollectionSyncEpochMs, withArmed, 31), 31, this.wiimHost), 31, this.wiimName), 31, this.wiimTriggerMode), 31, this.wiimAutoOpen);
        Float stylusRatedHours = this.stylusRatedHours;
        int withSpotify = HashBuilder.e((withWiim + (stylusRatedHours == null ? 0 : stylusRatedHours.hashCode())) * 31, 31, this.spotifyAutoOpen);
        return this.spotifyModes.hashCode() + withSpotify;
    }

    @Override
    public final String toString() {
        // Lists the fields in declaration order as name=value pairs. The builder, the last value
        // and ")" are passed together to HashBuilder.n, whose String result is returned.
        return HashBuilder.n(new StringBuilder("UserSettings(discogsToken=").append(this.discogsToken)
                .append(", discogsUsername=").append(this.discogsUsername)
                .append(", silenceSeconds=").append(this.silenceSeconds)
                .append(", sensitivity=").append(this.sensitivity)
                .append(", visualizerContrast=").append(this.visualizerContrast)
                .append(", visualizerStyle=").append(this.visualizerStyle)
                .append(", listeningArmed=").append(this.listeningArmed)
                .append(", lastCollectionSyncEpochMs=").append(this.lastCollectionSyncEpochMs)
                .append(", wiimHost=").append(this.wiimHost)
                .append(", wiimName=").append(this.wiimName)
                .append(", wiimTriggerMode=").append(this.wiimTriggerMode)
                .append(", wiimAutoOpen=").append(this.wiimAutoOpen)
                .append(", stylusRatedHours=").append(this.stylusRatedHours)
                .append(", spotifyAutoOpen=").append(this.spotifyAutoOpen)
                .append(", spotifyModes="), this.spotifyModes, ")");
    }
}
