package listener;

/**
 * Plain stand-in for the key / content-type lambda type (kotlin Function1) that Compose's
 * LazyListInterval constructor takes; only the type, as the unreached constructor
 * CollectionDao(Listener, Listener, Action) in app/cache/CollectionDao.kt names it.
 */
public interface Listener {
}
