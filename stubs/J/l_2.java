package J;

/** Stand-in for Compose runtime's Composer.Companion under its obfuscated name: a is Empty. */
public final class l_2 {
    public static final W_2 a = W_2.EMPTY;
}
