package app.ui4;

/** Stand-in for Compose foundation's LazyItemScope under the invented name app.ui4.LazyItemScope: the scope an item's content runs in. */
public class LazyItemScope implements androidx.compose.foundation.lazy.LazyItemScope {
    public static final LazyItemScope INSTANCE = new LazyItemScope();
}
