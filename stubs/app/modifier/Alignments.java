package app.modifier;

/** Stand-in for Compose ui's Alignment.Companion under the invented name: horizontalStart is Alignment.Start. */
public final class Alignments {
    public static final V.e_2 horizontalStart = V.b_2.p;
}
