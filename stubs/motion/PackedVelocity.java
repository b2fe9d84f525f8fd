package motion;

/**
 * Plain stand-in for Compose's Velocity value class (x and y packed in one long); only what the
 * unreached nested-scroll members of app/cache/CollectionDao.kt use: the constructor and
 * packed.
 */
public final class PackedVelocity {
    public final long packed;

    public PackedVelocity(long packed) {
        this.packed = packed;
    }
}
