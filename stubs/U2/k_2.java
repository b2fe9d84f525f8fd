package U2;

/** Stand-in for the next-match lambda of kotlin's Regex.findAll (MatchResult::next). */
public final class k_2 {
    public static final L2.c_2 l = match -> ((i_2) match).next();
}
