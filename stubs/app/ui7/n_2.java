package app.ui7;

/** Stand-in for kotlin.collections' collectionSizeOrDefault misplaced in app.ui7; hands on to z2.n_2. */
public final class n_2 {
    public static int r(Iterable items, int defaultSize) {
        return z2.n_2.r(items, defaultSize);
    }
}
