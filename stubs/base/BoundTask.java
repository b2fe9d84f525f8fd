package base;

/**
 * Plain stand-in for an R8 lambda-group class (kind, bound receiver) of Compose's font loading;
 * only the constructor that the unreached CollectionDao(kind 4) in
 * app/cache/CollectionDao.kt calls. It holds its two values.
 */
public final class BoundTask {
    public final int kind;
    public final Object owner;

    public BoundTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
