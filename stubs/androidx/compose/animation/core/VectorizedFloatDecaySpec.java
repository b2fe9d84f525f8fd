package androidx.compose.animation.core;

import motion.s_2;

/**
 * Plain stand-in for Compose animation-core's VectorizedFloatDecaySpec, with the field names
 * motion/DecayAnimation uses for it (it names the class app.discogs.DurationFiller by mistake):
 * reporter is the target vector, cache the velocity vector, searcher the value vector, context the
 * float decay spec; updateVelocity is getVelocityFromNanos.
 */
public class VectorizedFloatDecaySpec {
    public Object reporter;
    public Object cache;
    public Object searcher;
    public final Object context;

    public VectorizedFloatDecaySpec(Object floatDecaySpec) {
        this.context = floatDecaySpec;
    }

    public s_2 updateVelocity(long playTimeNanos, s_2 initialValue, s_2 initialVelocity) {
        s_2 velocity = initialVelocity.c();
        for (int i = 0; i < velocity.b(); i++) {
            velocity.e(initialVelocity.a(i), i);
        }
        cache = velocity;
        return velocity;
    }
}
