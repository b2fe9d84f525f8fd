package R2;

import kotlin.ranges.ClosedFloatingPointRange;

/** Stand-in for kotlin.ranges' ClosedFloatRange (start..end of floats) under its obfuscated name. */
public final class a_2 implements ClosedFloatingPointRange<Float> {
    /**
     * There is no equals or hashCode, so equal bounds compare unequal, unlike Kotlin's
     * ClosedFloatRange.
     */
    private final float start;
    private final float end;

    public a_2(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean lessThanOrEquals(Float a, Float b) {
        return a <= b;
    }

    @Override
    public Float getStart() {
        return start;
    }

    @Override
    public Float getEndInclusive() {
        return end;
    }

    @Override
    public boolean contains(Float value) {
        return value >= start && value <= end;
    }

    @Override
    public boolean isEmpty() {
        return !(start <= end);
    }

    @Override
    public String toString() {
        return start + ".." + end;
    }
}
