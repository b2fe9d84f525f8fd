package shared;

/**
 * Plain stand-in for Compose's SaveableStateRegistry value-provider entry; only the type the
 * unreached unregister in app/cache/ReleaseCacheDao.java casts to.
 */
public interface Subscriber {
}
