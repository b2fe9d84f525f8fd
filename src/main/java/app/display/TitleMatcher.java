/*
 * Fuzzy matching of titles. normalizeTitle reduces text to lower-case letters and digits, without
 * credits, bracketed notes, edition tags or articles, and similarity scores two normalized strings
 * from their Levenshtein distance. titlesMatch and titlesMatchStrict normalize only their second
 * argument and compare the first as given. Both accept equality, containment or a similarity of at
 * least 0.8, but the strict form allows containment only between titles of similar length.
 * trackKey joins normalized artist and title with a bar.
 */
package app.display;

import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TitleMatcher {
    public static final TitleMatcher INSTANCE = new TitleMatcher();

    public static final boolean titlesMatch(String a, String b) {
        String nb = normalizeTitle(b);
        // Both titles must be non-empty; after that, equality, either one containing the other
        // (case-sensitive), or a similarity of at least 0.8 counts as a match. "love" against
        // "Love Me Do" normalizes to "love me do", which contains "love", so it matches.
        return (a.length() == 0 || nb.length() == 0 || (!a.equals(nb) && !StringsKt.contains(a, nb, false) && !StringsKt.contains(nb, a, false) && !(similarity(a, nb) >= 0.8d))) ? false : true;
    }

    public static boolean titlesMatchStrict(String a, String b) {
        String nb = normalizeTitle(b);
        if (a.length() == 0 || nb.length() == 0) {
            return false;
        }
        if (a.equals(nb)) {
            return true;
        }
        int min = Math.min(a.length(), nb.length());
        int max = Math.max(a.length(), nb.length());
        boolean matched = false;
        // Containment only counts when the shorter title is long enough and close in length.
        boolean prefixAllowed = min >= 4 && (double) min / max >= 0.55d;
        if (prefixAllowed && (StringsKt.contains(a, nb, false) || StringsKt.contains(nb, a, false))) {
            matched = true;
        }
        if (matched || similarity(a, nb) >= 0.8d) {
            return true;
        }
        return matched;
    }

    /**
     * Edit-distance similarity of the two normalized titles, from 0 (nothing shared) to 1 (equal).
     */
    public static double similarity(String a, String b) {
        String na = normalizeTitle(a);
        String nb = normalizeTitle(b);
        int longest = Math.max(na.length(), nb.length());
        if (longest == 0) {
            // Reached only when both normalized titles are empty, and two empty titles count as
            // equal.
            return na.equals(nb) ? 1.0d : 0.0d;
        }
        // Two rolling rows of the Levenshtein table keep memory proportional to the second title.
        int[] previous = new int[nb.length() + 1];
        int[] current = new int[nb.length() + 1];
        for (int j = 0; j <= nb.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= na.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= nb.length(); j++) {
                int substitution = previous[j - 1] + (na.charAt(i - 1) == nb.charAt(j - 1) ? 0 : 1);
                // The diagonal step costs 0 on a match and 1 on a substitution; insertion and
                // deletion cost 1.
                current[j] = Math.min(substitution, Math.min(previous[j], current[j - 1]) + 1);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        // After the last swap, previous holds the final row; "abcd" against "abxd" has distance 1
        // over length 4, giving 0.75.
        return 1.0d - (double) previous[nb.length()] / longest;
    }

    /** The key of a track for comparing what is playing: normalized artist and title. */
    public static String trackKey(String artist, String title) {
        return normalizeTitle(artist) + "|" + normalizeTitle(title);
    }

    // Lower-cases, straightens quotes and strips featuring credits, bracketed notes,
    // edition tags and leading articles before collapsing everything else to single spaces.
    public static String normalizeTitle(String raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        String lower = raw.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        String rightQuoteFixed = StringsKt.replace(lower, (char) 8217, '\'', false);
        String quotesFixed = StringsKt.replace(rightQuoteFixed, (char) 8216, '\'', false);
        // Runs before the article strip, so "Beatles, The" becomes "beatles".
        String noTrailingThe = Pattern.compile(",\\s*the\\s*$").matcher(quotesFixed).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(noTrailingThe, "replaceAll(...)");
        // A credit runs up to the next bracket or newline, so "song feat. x (live)" keeps "(live)"
        // for the parenthesis step that follows.
        String noFeaturing = Pattern.compile("\\b(feat|ft|featuring)\\.?\\s+[^(\\[\\n]+").matcher(noTrailingThe).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(noFeaturing, "replaceAll(...)");
        String noParens = Pattern.compile("\\([^)]*\\)").matcher(noFeaturing).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(noParens, "replaceAll(...)");
        String noBrackets = Pattern.compile("\\[[^\\]]*\\]").matcher(noParens).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(noBrackets, "replaceAll(...)");
        String noEditionTags = Pattern.compile("\\b(remaster(?:ed)?|mono|stereo|deluxe|anniversary|expanded|single version|album version|radio edit|\\d{4}\\s*mix)\\b").matcher(noBrackets).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(noEditionTags, "replaceAll(...)");
        String noArticle = Pattern.compile("^(the|a|an)\\s+").matcher(noEditionTags).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(noArticle, "replaceAll(...)");
        // Apostrophes also become spaces here, so "don't" ends as "don t".
        String cleaned = Pattern.compile("[^a-z0-9]+").matcher(noArticle).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(cleaned, "replaceAll(...)");
        return StringsKt.trim(cleaned).toString();
    }
}
