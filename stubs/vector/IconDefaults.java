package vector;

/** Stand-in for Compose ui's vector defaults under the invented name: defaultFill is DefaultFillType (NonZero). */
public final class IconDefaults {
    public static final int defaultFill = 0;
}
