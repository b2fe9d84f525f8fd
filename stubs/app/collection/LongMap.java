package app.collection;

/**
 * Plain stand-in for the LongSparseArray of pointer changes in Compose's InternalPointerEvent;
 * only the type the unreached dispatchChanges in app/cache/PlayHistoryDao.java casts to.
 */
public class LongMap {
}
