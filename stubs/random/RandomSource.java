package random;

import kotlin.random.Random;

/** Invented name for kotlin.random.Random.Default: {@code DEFAULT.generator()} is that random. */
public final class RandomSource {
    public static final RandomSource DEFAULT = new RandomSource();

    public Random generator() {
        return Random.Default;
    }
}
