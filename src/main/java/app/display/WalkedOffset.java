/*
 * Immutable pair of an index and an offset with value equality. The offset is compared via
 * Double.compare.
 */
package app.display;

public final class WalkedOffset {
    public final int index;
    public final double offset;

    /**
     * The parameters are in the reverse of the field order, offset first and then index, so
     * callers must pass them in that order.
     */
    public WalkedOffset(double offset, int index) {
        this.index = index;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalkedOffset)) {
            return false;
        }
        WalkedOffset that = (WalkedOffset) other;
        return index == that.index && Double.compare(offset, that.offset) == 0;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(index) * 31 + Double.hashCode(offset);
    }

    @Override
    public String toString() {
        return "WalkedOffset(index=" + index + ", offset=" + offset + ")";
    }

}
