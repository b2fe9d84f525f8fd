/*
 * Holds a fixed list of six heading phrases and returns a random one. When an exclude phrase is
 * given, any phrase matching it is left out of the draw.
 */
package app.display;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.text.StringsKt;

public abstract class SpinningPhrases {
    public static final List<String> phrases = CollectionsKt.listOf(new String[]{
            "What's spinning",
            "Now spinning",
            "On the platter",
            "Needle down",
            "On the turntable",
            "What's playing"
    });


    /** Picks a random phrase that doesn't match {@code exclude}; falls back to the last phrase. */
    public static String pickPhrase(String exclude) {
        List<String> candidates;
        if (exclude == null) {
            candidates = phrases;
        } else {
            candidates = new ArrayList<>();
            for (String phrase : phrases) {
                // The comparison ignores case, so an exclude of "now spinning" still removes "Now
                // spinning".
                if (!StringsKt.equals(phrase, exclude, true)) {
                    candidates.add(phrase);
                }
            }
        }
        if (candidates.isEmpty()) return CollectionsKt.last(phrases);
        int next = Random.Default.nextInt(candidates.size());
        // nextInt(size) returns a value from 0 to size-1. For example, with one phrase excluded,
        // size is 5 and the index falls in 0..4.
        return candidates.get(Math.floorMod(next, candidates.size()));
    }
}
