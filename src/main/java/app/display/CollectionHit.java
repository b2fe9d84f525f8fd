/*
 * Pairs a collected release with an integer track index, compared by value.
 */
package app.display;

import java.util.Objects;

/**
 * A track of a release, found in the collection.
 */
public final class CollectionHit {
    public final CollectedRelease release;
    public final int trackIndex;

    public CollectionHit(CollectedRelease release, int trackIndex) {
        this.release = release;
        this.trackIndex = trackIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollectionHit h)) return false;
        return Objects.equals(release, h.release) && trackIndex == h.trackIndex;
    }

    @Override
    public int hashCode() {
        // equals accepts a null release, but hashCode dereferences it, so hashing needs a non-null
        // release.
        int result = release.hashCode();
        return 31 * result + Integer.hashCode(trackIndex);
    }

    @Override
    public String toString() {
        return "CollectionHit(release=" + release + ", trackIndex=" + trackIndex + ")";
    }
}
