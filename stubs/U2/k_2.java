package U2;

import kotlin.jvm.functions.Function1;

/** Stand-in for the next-match lambda of kotlin's Regex.findAll (MatchResult::next). */
public final class k_2 {
    public static final Function1 l = match -> ((i_2) match).next();
}
