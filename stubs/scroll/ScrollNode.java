package scroll;

import motion.PackedVelocity;

/**
 * Plain stand-in for Compose's NestedScrollNode (a Modifier.Node); only what the unreached
 * dispatchPreFling / dispatchPostFling in app/cache/CollectionDao.kt call. It is never
 * attached and consumes no velocity.
 */
public class ScrollNode {
    public boolean isAttached() {
        return false;
    }

    public PackedVelocity onPreFling(PackedVelocity available) {
        return new PackedVelocity(0L);
    }

    public PackedVelocity onPostFling(PackedVelocity consumed, PackedVelocity available) {
        return new PackedVelocity(0L);
    }
}
