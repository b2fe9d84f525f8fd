// Part of the stand-in servers for the outside HTTP services (tests and the start only): the text
// matching their searches share (case, accents and punctuation ignored, word by word), and the
// "m:ss" lengths their data files hold.
package com.vinylnowplaying.standin;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

final class Text {
    private Text() {
    }

    /** Lower case, accents dropped, every run of other than letters and digits one space. */
    static String normalize(String s) {
        if (s == null) {
            return "";
        }
        String plain = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        plain = plain.replace("'", "").replace("\u2019", "");
        return plain.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }

    static Set<String> words(String s) {
        Set<String> words = new LinkedHashSet<>();
        for (String word : normalize(s).split(" ")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** True when every word of query is a word of one of the texts; an empty query matches. */
    static boolean containsAll(String query, String... texts) {
        Set<String> have = new LinkedHashSet<>();
        for (String text : texts) {
            have.addAll(words(text));
        }
        return have.containsAll(words(query));
    }

    static boolean containsAll(String query, List<String> texts) {
        return containsAll(query, texts.toArray(new String[0]));
    }

    /** The share (0..1) of query's words found among text's words; 0 for an empty query. */
    static double overlap(String query, String text) {
        Set<String> wanted = words(query);
        if (wanted.isEmpty()) {
            return 0.0;
        }
        Set<String> have = words(text);
        int found = 0;
        for (String word : wanted) {
            if (have.contains(word)) {
                found++;
            }
        }
        double share = (double) found / wanted.size();
        // A full match on a longer text ranks below an exact one.
        if (share == 1.0 && !have.equals(wanted)) {
            share = 0.95;
        }
        return share;
    }

    static boolean same(String a, String b) {
        return normalize(a).equals(normalize(b));
    }

    /** "4:05" → 245, "1:02:03" → 3723; blank or unreadable → 0. */
    static int seconds(String length) {
        if (length == null || length.isBlank()) {
            return 0;
        }
        int total = 0;
        for (String part : length.trim().split(":")) {
            try {
                total = total * 60 + Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return total;
    }

    /** A stable id in 1..bound made from the given parts. */
    static long stableId(long bound, Object... parts) {
        StringBuilder key = new StringBuilder();
        for (Object part : parts) {
            key.append(part).append('/');
        }
        return 1L + Math.floorMod(UUID.nameUUIDFromBytes(key.toString().getBytes(StandardCharsets.UTF_8)).getLeastSignificantBits(), bound);
    }

    /** A stable UUID made from the given parts (for ids the data files do not spell out). */
    static String stableUuid(Object... parts) {
        StringBuilder key = new StringBuilder();
        for (Object part : parts) {
            key.append(part).append('/');
        }
        return UUID.nameUUIDFromBytes(key.toString().getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** "The Keeper's Daughter" → "The-Keepers-Daughter", as in Discogs and Apple page addresses. */
    static String slug(String s) {
        List<String> parts = new ArrayList<>();
        String plain = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}+", "").replace("'", "").replace("\u2019", "");
        for (String part : plain.split("[^\\p{L}\\p{N}]+")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return String.join("-", parts);
    }
}
