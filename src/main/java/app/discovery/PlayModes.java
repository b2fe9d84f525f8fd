/*
 * Maps the raw mode values that LinkPlay players report to readable labels, using a fixed table of
 * code/label pairs searched in order. unquoteValue first strips whitespace and quotes, so padded
 * or JSON-quoted values still match the table keys.
 */
package app.discovery;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class PlayModes {
    /**
     * Human labels for the numeric `mode` values LinkPlay firmwares report.
     */
    public static final List<Pair<String, String>> knownModes = CollectionsKt.listOf(
            new Pair<>("40", "Line In / AUX"),
            new Pair<>("41", "Bluetooth"),
            new Pair<>("43", "Optical"),
            new Pair<>("49", "Coaxial"),
            new Pair<>("1", "AirPlay"),
            new Pair<>("2", "DLNA"),
            new Pair<>("10", "Wi-Fi / network"),
            new Pair<>("11", "USB playlist"),
            new Pair<>("31", "Spotify Connect"),
            new Pair<>("32", "TIDAL Connect"),
            new Pair<>("42", "External storage"),
            new Pair<>("51", "USB DAC"),
            new Pair<>("99", "HDMI / slave"));

    /**
     * Human-readable label for a raw mode value; unknown modes come back as "mode <value>".
     */
    public static String modeName(String mode) {
        String cleaned = unquoteValue(mode);
        // Null, blank, or quote-only input gives "unknown", for example a value that is just two
        // quote marks.
        if (cleaned.length() == 0) {
            return "unknown";
        }
        Pair<String, String> match = null;
        for (Pair<String, String> entry : knownModes) {
            // Matching is exact on the string, so "031" does not match "31".
            if (Objects.equals(entry.getFirst(), cleaned)) {
                match = entry;
                break;
            }
        }
        if (match != null && match.getSecond() != null) {
            return match.getSecond();
        }
        // For example, "7" is not in the table and becomes "mode 7".
        return "mode ".concat(cleaned);
    }

    /**
     * Trims whitespace and surrounding double quotes from a raw value; null becomes "".
     */
    public static String unquoteValue(String raw) {
        if (raw == null) {
            return "";
        }
        // Whitespace is trimmed first, then every leading and trailing quote. For example, "41" in
        // quotes with outer spaces becomes 41, but spaces inside the quotes stay.
        return StringsKt.trim(StringsKt.trim((CharSequence) raw).toString(), '"');
    }
}
