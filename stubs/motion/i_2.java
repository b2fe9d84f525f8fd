package motion;

/**
 * Plain stand-in for Compose animation-core's Animation under its obfuscated name: a isInfinite,
 * b valueFromNanos, c durationNanos, d typeConverter, e targetValue, f isFinishedFromNanos, g
 * velocityVectorFromNanos.
 */
public interface i_2 {
    boolean a();

    Object b(long playTimeNanos);

    long c();

    m0_2 d();

    Object e();

    default boolean f(long playTimeNanos) {
        return playTimeNanos >= c();
    }

    s_2 g(long playTimeNanos);
}
