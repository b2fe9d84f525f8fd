package action;

/**
 * Plain stand-in for the item-content lambda type (a composable lambda) that Compose's
 * LazyListInterval constructor takes; only the type, as the unreached constructor
 * CollectionDao(Listener, Listener, Action) in app/cache/CollectionDao.kt names it.
 */
public interface Action {
}
