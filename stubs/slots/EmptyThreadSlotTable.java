package slots;

/**
 * Plain stand-in for Compose runtime's emptyThreadMap; only the INSTANCE the unreached
 * ReleaseCacheDao() constructor in app/cache/ReleaseCacheDao.java reads.
 */
public final class EmptyThreadSlotTable {
    public static final ThreadSlotTable INSTANCE = new ThreadSlotTable(new long[0], new Object[0]);
}
