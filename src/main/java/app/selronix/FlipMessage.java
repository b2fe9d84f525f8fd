/*
 * Immutable stage value for the flip prompt, equal when both image and subtitle match, nulls
 * included.
 */
package app.selronix;

import java.util.Objects;

/** The side ran out: "Flip me" over the record's cover (image, null when unknown) and a subtitle. */
public final class FlipMessage extends StageState {
    /**
     * Null when the cover is unknown; Objects.equals and Objects.hash both accept null, so such
     * messages still compare and hash.
     */
    public final String image;
    public final String subtitle;

    public FlipMessage(String image, String subtitle) {
        this.image = image;
        this.subtitle = subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlipMessage)) return false;
        FlipMessage that = (FlipMessage) other;
        return Objects.equals(image, that.image) && Objects.equals(subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(image, subtitle);
    }

    @Override
    public String toString() {
        return "FlipMessage(image=" + image + ", subtitle=" + subtitle + ")";
    }
}
