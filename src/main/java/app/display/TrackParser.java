package app.display;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public abstract class TrackParser {
    public static final U2.l_2 discPattern = new U2.l_2("^(\\d+)\\s*[-.]\\s*(\\d+)$");
    public static final U2.l_2 letterPattern = new U2.l_2("^([A-Za-z]+)\\s*(\\d+)?[a-z]?(?:[.\\-]\\d+)?$");
    public static final U2.l_2 sidePattern = new U2.l_2("^([Ss]ide\\s*)?([A-Za-z]{1,2})(\\d+)?$");

    /**
     * The type is trimmed and lower-cased before filtering, so an empty type counts as a track.
     */
    public static ArrayList buildTracks(ArrayList rawTracks) {
        // Only untyped entries, tracks and index entries that carry a title are kept.
        ArrayList kept = new ArrayList<>();
        for (RawDiscogsTrack raw : (ArrayList<RawDiscogsTrack>) rawTracks) {
            String type = U2.o_2.M0(raw.type).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(type, "toLowerCase(...)");
            boolean skip = type.equals("heading") || type.equals("credits") || U2.o_2.r0(raw.title)
                    || type.length() > 0 && !type.equals("track") && !type.equals("index");
            if (!skip) {
                kept.add(raw);
            }
        }
        LinkedHashMap sideCounts = new LinkedHashMap<>();
        ArrayList tracks = new ArrayList<>(z2.n_2.r(kept, 10));
        String lastSide = null;
        for (RawDiscogsTrack raw : (ArrayList<RawDiscogsTrack>) kept) {
            String type = U2.o_2.M0(raw.type).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(type, "toLowerCase(...)");
            String position = raw.position;
            String parsedSide = parsePosition(position).side;
            // A position without a side letter stays on the previous side.
            String side = parsedSide == null ? lastSide : parsedSide;
            if (parsedSide != null) {
                lastSide = parsedSide;
            }
            // Positions before any side letter share the "" bucket and are numbered together.
            String sideKey = side == null ? "" : side;
            Integer count = (Integer) sideCounts.get(sideKey);
            // The index is 1-based per side and ignores the number in the position, so "A1", "A3",
            // "B2" get 1, 2, 1.
            int index = (count != null ? count.intValue() : 0) + 1;
            sideCounts.put(sideKey, index);
            String trimmedPosition = U2.o_2.M0(position).toString();
            String trimmedTitle = U2.o_2.M0(raw.title).toString();
            String duration = raw.duration;
            Integer seconds = null;
            if (duration != null && !U2.o_2.r0(duration)) {
                String trimmed = U2.o_2.M0(duration).toString();
                List parts = U2.o_2.B0(0, trimmed, ":", false);
                // Accepts "s", "m:s" and "h:m:s"; anything else or a non-positive total gives no duration.
                int size = parts.size();
                if (size == 1) {
                    seconds = U2.v_2.g0(U2.o_2.M0((String) parts.get(0)).toString());
                } else if (size == 2) {
                    Integer minutes = U2.v_2.g0(U2.o_2.M0((String) parts.get(0)).toString());
                    Integer secs = U2.v_2.g0(U2.o_2.M0((String) parts.get(1)).toString());
                    if (minutes != null && secs != null && minutes >= 0 && secs >= 0) {
                        // Example: "4:05" gives 245. Fields are not range-checked, so "1:75" gives
                        // 135.
                        seconds = minutes * 60 + secs;
                    }
                } else if (size == 3) {
                    Integer hours = U2.v_2.g0(U2.o_2.M0((String) parts.get(0)).toString());
                    Integer minutes = U2.v_2.g0(U2.o_2.M0((String) parts.get(1)).toString());
                    Integer secs = U2.v_2.g0(U2.o_2.M0((String) parts.get(2)).toString());
                    if (hours != null && minutes != null && secs != null && hours >= 0 && minutes >= 0 && secs >= 0) {
                        // Example: "1:02:03" gives 3723.
                        seconds = minutes * 60 + hours * 3600 + secs;
                    }
                }
                // A zero total such as "0:00" is treated as unknown.
                if (seconds != null && seconds <= 0) {
                    seconds = null;
                }
            }
            String artist = null;
            // A blank artist becomes null rather than an empty string.
            if (raw.artist != null) {
                String trimmedArtist = U2.o_2.M0(raw.artist).toString();
                if (trimmedArtist.length() > 0) {
                    artist = trimmedArtist;
                }
            }
            // Index entries are kept but flagged as not being tracks.
            boolean isTrack = !type.equals("index");
            tracks.add(new ReleaseTrack(trimmedPosition, trimmedTitle, seconds, side, index, artist, isTrack, raw.credits, 128));
        }
        return tracks;
    }

    /**
     * The order of checks matters. "2-05" yields side "2" and number 5, a bare "7" yields no side,
     * and "a1" yields side "A", so upper and lower case share a side. Empty input gives both null.
     */
    public static ParsedPosition parsePosition(String position) {
        Intrinsics.checkNotNullParameter(position, "position");
        String pos = U2.o_2.M0(position).toString();
        if (pos.length() == 0) {
            return new ParsedPosition(null, null);
        }
        U2.i_2 mSide = sidePattern.a(pos);
        if (mSide != null) {
            String letters = (String) ((U2.h_2) mSide.a()).get(2);
            Locale locale = Locale.ROOT;
            String upperCase = letters.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            return new ParsedPosition(upperCase, U2.v_2.g0((String) ((U2.h_2) mSide.a()).get(3)));
        }
        U2.i_2 mDisc = discPattern.a(pos);
        if (mDisc != null) {
            return new ParsedPosition((String) ((U2.h_2) mDisc.a()).get(1), U2.v_2.g0((String) ((U2.h_2) mDisc.a()).get(2)));
        }
        Integer it = U2.v_2.g0(pos);
        if (it != null) {
            return new ParsedPosition(null, Integer.valueOf(it.intValue()));
        }
        U2.i_2 mLetter = letterPattern.a(pos);
        if (mLetter == null) {
            return new ParsedPosition(null, null);
        }
        String upperCase2 = ((String) ((U2.h_2) mLetter.a()).get(1)).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
        return new ParsedPosition(upperCase2, U2.v_2.g0((String) ((U2.h_2) mLetter.a()).get(2)));
    }

    /**
     * Example: "Artist (2)" becomes "Artist". Only a trailing number in parentheses preceded by
     * whitespace is removed.
     */
    public static String stripNumberSuffix(String s) {
        String stripped = Pattern.compile("\\s+\\(\\d+\\)$").matcher(s).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(stripped, "replaceAll(...)");
        return U2.o_2.M0(stripped).toString();
    }
}
