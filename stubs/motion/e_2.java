package motion;

/** Plain stand-in for Compose animation-core's AnimationVectorsKt under its obfuscated name: f is copy. */
public final class e_2 {
    public static s_2 f(s_2 vector) {
        s_2 copy = vector.c();
        for (int i = 0; i < vector.b(); i++) {
            copy.e(vector.a(i), i);
        }
        return copy;
    }
}
