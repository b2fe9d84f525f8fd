/*
 * Precomputes a decay animation from a start input and a start velocity, then answers value and
 * velocity queries by play time. The constructor passes input through converter.a, writes a
 * per-component target using the SpringParams behind decaySpec, and sets the duration to the
 * longest per-component decay. It also stores an end velocity. b and g then either compute from
 * the start values or return those stored end results. The scratch vectors held in decaySpec are
 * created lazily from initialVector, so every call on one instance writes into the same shared
 * vectors.
 */
package motion;

import androidx.compose.animation.core.VectorizedFloatDecaySpec;
import kotlin.jvm.internal.Intrinsics;
import maths.MathUtils;
import motion.e_2;
import motion.i_2;
import motion.m0_2;
import motion.s_2;
import physics.DecayResult;
import physics.Interpolator;
import physics.SpringConfig;
import physics.SpringConstants;
import physics.SpringParams;

public final class DecayAnimation implements i_2 {
    public final long durationNanos;
    public final m0_2 converter;
    public final Object input;
    public final s_2 initialVector;
    public final s_2 initialVelocity;
    public final Object targetValue;
    public final s_2 finalVelocity;
    public final VectorizedFloatDecaySpec decaySpec;

    /**
     * The decay spec's floatDecaySpec must be a SpringConfig whose params is a SpringParams, or
     * the casts below throw ClassCastException.
     */
    public DecayAnimation(SolverConfig config, m0_2 converter, Object input, s_2 initialVelocity) {
        this.decaySpec = new VectorizedFloatDecaySpec(config.solver);
        this.converter = converter;
        this.input = input;
        s_2 animationVector = (s_2) converter.a.invoke(input);
        this.initialVector = animationVector;
        this.initialVelocity = e_2.f(initialVelocity);
        // Reuses the vector already held in decaySpec.targetVector. A new one is taken from initialVector
        // only when that slot is empty.
        if (((s_2) this.decaySpec.targetVector == null)) {
            VectorizedFloatDecaySpec spec = this.decaySpec;
            spec.targetVector = this.initialVector.c();
        }
        s_2 v = (s_2) this.decaySpec.targetVector;
        if (v == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetVector");
            throw null;
        }
        int targetSize = v.b();
        for (int i = 0; i < targetSize; i++) {
            s_2 v2 = (s_2) this.decaySpec.targetVector;
            if (v2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("targetVector");
                throw null;
            }
            float f = animationVector.a(i);
            float f2 = initialVelocity.a(i);
            SpringParams springParams = (SpringParams) ((SpringConfig) this.decaySpec.floatDecaySpec).params;
            // For index i, with start f and velocity f2, the value passed to e is f + sign(f2) *
            // amplitude * frequency * exp(r / (r - 1) * logDecayFor(f2)), where r is
            // SpringConstants.decayRatio. A zero velocity has sign 0 and leaves the target at the
            // start.
            double logDecay = springParams.logDecayFor(f2);
            float f3 = springParams.amplitude;
            float f4 = springParams.frequency;
            double scale = f3 * f4;
            double d = SpringConstants.decayRatio;
            v2.e(((float) (Math.exp(d / (d - 1.0) * logDecay) * scale)) * Math.signum(f2) + f, i);
        }
        s_2 v3 = (s_2) this.decaySpec.targetVector;
        if (v3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetVector");
            throw null;
        }
        // Computed once here. It is what e() returns, and what b returns when f(playTimeNanos) is
        // true.
        this.targetValue = converter.b.invoke(v3);
        if (((s_2) this.decaySpec.velocityVector == null)) {
            VectorizedFloatDecaySpec spec = this.decaySpec;
            spec.velocityVector = this.initialVector.c();
        }
        s_2 v4 = (s_2) this.decaySpec.velocityVector;
        if (v4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        int velocitySize = v4.b();
        long j = 0;
        // Duration is the longest component: exp(logDecayFor(v) / (r - 1)) times 1000, truncated
        // to a whole number, then times 1,000,000. Example: a factor of 0.25 gives 250 and so
        // 250,000,000 ns. If velocitySize is 0, the duration stays 0.
        for (int i2 = 0; i2 < velocitySize; i2++) {
            long j1 = j;
            j1 = Math.max(
                    j1,
                    ((long) (Math.exp(((SpringParams) ((SpringConfig) this.decaySpec.floatDecaySpec).params).logDecayFor(initialVelocity.a(i2)) / (SpringConstants.decayRatio - 1.0)) * 1000.0)) * 1000000L
            );
            j = j1;
        }
        this.durationNanos = j;
        // Takes the spec's velocity at the end time and passes it through e_2.f. Each value is
        // then run through MathUtils.clamp with bounds -0.0f and 0.0f.
        this.finalVelocity = e_2.f(this.decaySpec.getVelocityFromNanos(this.durationNanos, this.initialVector, initialVelocity));
        int finalSize = this.finalVelocity.b();
        for (int i3 = 0; i3 < finalSize; i3++) {
            s_2 v7 = this.finalVelocity;
            float f6 = v7.a(i3);
            v7.e(MathUtils.clamp(f6, -0.0f, 0.0f), i3);
        }
    }

    @Override
    public final long c() {
        return this.durationNanos;
    }

    @Override
    public final m0_2 d() {
        return this.converter;
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final Object e() {
        return this.targetValue;
    }

    @Override
    public final Object b(long playTimeNanos) {
        m0_2 twoWayConverter = this.converter;
        // When f(playTimeNanos) is false, rebuilds every value from the start vector and that
        // component's DecayResult. When it is true, it returns the precomputed targetValue without
        // touching valueVector.
        if (!f(playTimeNanos)) {
            if (((s_2) this.decaySpec.valueVector == null)) {
                VectorizedFloatDecaySpec spec = this.decaySpec;
                spec.valueVector = this.initialVector.c();
            }
            s_2 v = (s_2) this.decaySpec.valueVector;
            if (v == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                throw null;
            }
            int valueSize = v.b();
            for (int i = 0; i < valueSize; i++) {
                s_2 v2 = (s_2) this.decaySpec.valueVector;
                if (v2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                    throw null;
                }
                s_2 v3 = this.initialVector;
                s_2 v4 = this.initialVelocity;
                DecayResult decay = ((SpringParams) ((SpringConfig) this.decaySpec.floatDecaySpec).params).decayFor(v4.a(i));
                long playTimeMillis = (playTimeNanos / 1000000L);
                long j = decay.durationNanos;
                // A non-positive decay duration sets the progress to 1.0 instead of dividing by
                // zero.
                float f = j > 0 ? playTimeMillis / ((float) j) : 1.0f;
                float magnitude = decay.magnitude;
                float direction = decay.direction;
                // value = start + sign(direction) * magnitude * interpolated progress, written
                // into the reused decaySpec.valueVector.
                v2.e(Math.signum(direction) * magnitude * Interpolator.interpolate(f).value + v3.a(i), i);
            }
            s_2 v5 = (s_2) this.decaySpec.valueVector;
            if (v5 != null) {
                return twoWayConverter.b.invoke(v5);
            }
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            throw null;
        }
        return this.targetValue;
    }

    @Override
    public final s_2 g(long playTimeNanos) {
        // While f(playTimeNanos) is false the velocity comes from the decay spec at that time;
        // once it is true the stored finalVelocity is returned.
        if (!f(playTimeNanos)) {
            return this.decaySpec.getVelocityFromNanos(playTimeNanos, this.initialVector, this.initialVelocity);
        }
        return this.finalVelocity;
    }
}
