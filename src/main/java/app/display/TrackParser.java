/*
 * Converts raw Discogs tracklist entries into ReleaseTrack values and parses position labels.
 * buildTracks first drops headings, credits, other non-empty types and untitled entries, then
 * walks the rest in order. For each entry, parsePosition supplies a side that carries forward to
 * entries without one, a per-side counter gives the index, and the duration text becomes seconds.
 * stripNumberSuffix separately trims a trailing parenthesized number from a name.
 */
package app.display;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TrackParser {
    /**
     * A disc number and a track number split by a dash or dot, as in "1-3" or "2.05".
     */
    public static final Regex discPattern = new Regex("^(\\d+)\\s*[-.]\\s*(\\d+)$");
    /**
     * Letters, an optional number, an optional lower-case sub-letter and an optional dotted or
     * dashed sub-number, as in "A1a", "B2.1" or "DVD1".
     */
    public static final Regex letterPattern = new Regex("^([A-Za-z]+)\\s*(\\d+)?[a-z]?(?:[.\\-]\\d+)?$");
    /**
     * An optional "Side" prefix, one or two letters and an optional number, as in "Side B", "AA"
     * or "b3".
     */
    public static final Regex sidePattern = new Regex("^([Ss]ide\\s*)?([A-Za-z]{1,2})(\\d+)?$");

    public static ArrayList buildTracks(ArrayList rawTracks) {
        // Only untyped entries, tracks and index entries that carry a title are kept.
        ArrayList kept = new ArrayList<>();
        for (RawDiscogsTrack raw : (ArrayList<RawDiscogsTrack>) rawTracks) {
            String type = StringsKt.trim(raw.type).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(type, "toLowerCase(...)");
            // Entries with an empty type are kept; "heading", "credits", any other non-empty type
            // besides track or index, and blank titles are dropped.
            boolean skip = type.equals("heading") || type.equals("credits") || StringsKt.isBlank(raw.title)
                    || type.length() > 0 && !type.equals("track") && !type.equals("index");
            if (!skip) {
                kept.add(raw);
            }
        }
        LinkedHashMap sideCounts = new LinkedHashMap<>();
        ArrayList tracks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(kept, 10));
        String lastSide = null;
        for (RawDiscogsTrack raw : (ArrayList<RawDiscogsTrack>) kept) {
            String type = StringsKt.trim(raw.type).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(type, "toLowerCase(...)");
            String position = raw.position;
            // A disc number such as the "1" in "1-3" also becomes the side; a bare number gives no
            // side.
            String parsedSide = parsePosition(position).side;
            // A position without a side letter stays on the previous side.
            String side = parsedSide == null ? lastSide : parsedSide;
            if (parsedSide != null) {
                lastSide = parsedSide;
            }
            String sideKey = side == null ? "" : side;
            Integer count = (Integer) sideCounts.get(sideKey);
            // The index counts from 1 per side key, and entries with no side share the "" key: A1,
            // A2 and B1 get 1, 2 and 1.
            int index = (count != null ? count.intValue() : 0) + 1;
            sideCounts.put(sideKey, index);
            String trimmedPosition = StringsKt.trim(position).toString();
            String trimmedTitle = StringsKt.trim(raw.title).toString();
            String duration = raw.duration;
            Integer seconds = null;
            if (duration != null && !StringsKt.isBlank(duration)) {
                String trimmed = StringsKt.trim(duration).toString();
                List parts = StringsKt.split(trimmed, new String[]{":"}, false, 0);
                // Accepts "s", "m:s" and "h:m:s"; anything else or a non-positive total gives no duration.
                int size = parts.size();
                if (size == 1) {
                    seconds = StringsKt.toIntOrNull(StringsKt.trim((String) parts.get(0)).toString());
                } else if (size == 2) {
                    Integer minutes = StringsKt.toIntOrNull(StringsKt.trim((String) parts.get(0)).toString());
                    Integer secs = StringsKt.toIntOrNull(StringsKt.trim((String) parts.get(1)).toString());
                    if (minutes != null && secs != null && minutes >= 0 && secs >= 0) {
                        seconds = minutes * 60 + secs;
                    }
                } else if (size == 3) {
                    Integer hours = StringsKt.toIntOrNull(StringsKt.trim((String) parts.get(0)).toString());
                    Integer minutes = StringsKt.toIntOrNull(StringsKt.trim((String) parts.get(1)).toString());
                    Integer secs = StringsKt.toIntOrNull(StringsKt.trim((String) parts.get(2)).toString());
                    if (hours != null && minutes != null && secs != null && hours >= 0 && minutes >= 0 && secs >= 0) {
                        seconds = minutes * 60 + hours * 3600 + secs;
                    }
                }
                // Zero and negative totals, such as "0:00" or a lone "-5", become null.
                if (seconds != null && seconds <= 0) {
                    seconds = null;
                }
            }
            String artist = null;
            if (raw.artist != null) {
                String trimmedArtist = StringsKt.trim(raw.artist).toString();
                if (trimmedArtist.length() > 0) {
                    // A blank artist becomes null rather than an empty string.
                    artist = trimmedArtist;
                }
            }
            // Index entries are kept but marked as not a track.
            boolean isTrack = !type.equals("index");
            tracks.add(new ReleaseTrack(trimmedPosition, trimmedTitle, seconds, side, index, artist, isTrack, raw.credits, 128));
        }
        return tracks;
    }

    public static ParsedPosition parsePosition(String position) {
        Intrinsics.checkNotNullParameter(position, "position");
        String pos = StringsKt.trim(position).toString();
        if (pos.length() == 0) {
            return new ParsedPosition(null, null);
        }
        // Order matters: the side pattern runs first, so "Side B2" gives B and 2; next comes the
        // disc pattern, then a plain number, which yields no side.
        MatchResult mSide = sidePattern.matchEntire(pos);
        if (mSide != null) {
            String letters = (String) mSide.getGroupValues().get(2);
            Locale locale = Locale.ROOT;
            String upperCase = letters.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            return new ParsedPosition(upperCase, StringsKt.toIntOrNull((String) mSide.getGroupValues().get(3)));
        }
        MatchResult mDisc = discPattern.matchEntire(pos);
        if (mDisc != null) {
            return new ParsedPosition((String) mDisc.getGroupValues().get(1), StringsKt.toIntOrNull((String) mDisc.getGroupValues().get(2)));
        }
        Integer it = StringsKt.toIntOrNull(pos);
        if (it != null) {
            return new ParsedPosition(null, Integer.valueOf(it.intValue()));
        }
        // Letter runs that the side pattern rejects land here, such as "A1a" giving A and 1 or
        // "DVD1" giving DVD and 1; anything else gives both values as null.
        MatchResult mLetter = letterPattern.matchEntire(pos);
        if (mLetter == null) {
            return new ParsedPosition(null, null);
        }
        String upperCase2 = ((String) mLetter.getGroupValues().get(1)).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
        return new ParsedPosition(upperCase2, StringsKt.toIntOrNull((String) mLetter.getGroupValues().get(2)));
    }

    public static String stripNumberSuffix(String s) {
        // Removes one trailing parenthesized number together with its leading spaces: "Name (2)"
        // becomes "Name".
        String stripped = Pattern.compile("\\s+\\(\\d+\\)$").matcher(s).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(stripped, "replaceAll(...)");
        return StringsKt.trim(stripped).toString();
    }
}
