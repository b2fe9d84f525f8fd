package platform;

/**
 * Plain stand-in for Compose's Owner as UiApplier.onEndChanges reaches it; only the
 * onEndChanges the unreached endChanges in app/cache/ReleaseCacheDao.java calls.
 */
public interface LayoutHandle {
    void onEndChanges();
}
