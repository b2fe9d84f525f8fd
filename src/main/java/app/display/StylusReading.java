/*
 * Immutable pair of stylus hours used and rated lifetime hours, where the rating may be unknown.
 * Equality and hashing cover both values.
 */
package app.display;

import java.util.Objects;

/** Stylus-wear numbers. */
public final class StylusReading {
    public final double usedHours;
    public final Double ratedHours;       // null when not known

    public StylusReading(double usedHours, Double ratedHours) {
        this.usedHours = usedHours;
        this.ratedHours = ratedHours;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StylusReading)) {
            return false;
        }
        StylusReading that = (StylusReading) other;
        // Double.compare makes NaN hours equal to NaN hours. ratedHours goes through
        // Objects.equals, so two unknown ratings compare equal.
        return Double.compare(usedHours, that.usedHours) == 0 && Objects.equals(ratedHours, that.ratedHours);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(usedHours) * 31 + Objects.hashCode(ratedHours);
    }

    @Override
    public String toString() {
        return "StylusReading(usedHours=" + usedHours + ", ratedHours=" + ratedHours + ")";
    }
}
