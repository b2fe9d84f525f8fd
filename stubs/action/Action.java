package action;

/**
 * Plain stand-in for the item-content lambda type (a composable lambda) that Compose's
 * LazyListInterval constructor takes; only the type, as the unreached constructor
 * CollectionRepository(Listener, Listener, Action) in app/cache/CollectionRepository.kt names it.
 */
public interface Action {
}
