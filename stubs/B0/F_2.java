package B0;

/** Plain stand-in for an R8-merged lambda class of Compose animation-core under its obfuscated name: F_2(10) is LinearEasing. */
public final class F_2 implements androidx.compose.animation.core.Easing {
    public final int kind;

    public F_2(int kind) {
        this.kind = kind;
    }

    @Override
    public float transform(float fraction) {
        return fraction;
    }
}
