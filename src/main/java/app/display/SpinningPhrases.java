package app.display;

import collections.ListHelpers;
import collections.Lists;
import java.util.ArrayList;
import java.util.List;
import random.RandomSource;
import text.TextMatch;

public abstract class SpinningPhrases {
    public static final List<String> phrases = ListHelpers.asList(new String[]{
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
        // A null exclude keeps every phrase as a candidate.
        if (exclude == null) {
            candidates = phrases;
        } else {
            candidates = new ArrayList<>();
            for (String phrase : phrases) {
                if (!TextMatch.matches(phrase, exclude)) {
                    candidates.add(phrase);
                }
            }
        }
        // Reached only when every phrase matches exclude.
        if (candidates.isEmpty()) return Lists.last(phrases);
        int next = RandomSource.DEFAULT.generator().nextInt(candidates.size());
        // floorMod keeps the index within the list even if the generator returns a negative or
        // too-large value.
        return candidates.get(Math.floorMod(next, candidates.size()));
    }
}
