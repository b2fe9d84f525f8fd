package androidx.compose.animation.core;

import motion.s_2;

/**
 * Plain stand-in for Compose animation-core's VectorizedFloatDecaySpec: its target, velocity and
 * value vectors, its float decay spec, and getVelocityFromNanos.
 */
public class VectorizedFloatDecaySpec {
    public Object targetVector;
    public Object velocityVector;
    public Object valueVector;
    public final Object floatDecaySpec;

    public VectorizedFloatDecaySpec(Object floatDecaySpec) {
        this.floatDecaySpec = floatDecaySpec;
    }

    /**
     * playTimeNanos goes unread; the library's velocity decays with play time.
     */
    public s_2 getVelocityFromNanos(long playTimeNanos, s_2 initialValue, s_2 initialVelocity) {
        s_2 velocity = initialVelocity.c();
        for (int i = 0; i < velocity.b(); i++) {
            velocity.e(initialVelocity.a(i), i);
        }
        velocityVector = velocity;
        return velocity;
    }
}
