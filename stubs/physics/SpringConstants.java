package physics;

/** Plain stand-in for Compose animation's DecelerationRate under the invented name: decayRatio. */
public final class SpringConstants {
    public static final double decayRatio = Math.log(0.78) / Math.log(0.9);
}
