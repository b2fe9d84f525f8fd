package app.compose;

/**
 * Stand-in for Compose runtime's Composer under the invented name app.compose.Composer (ui6). The
 * same composer object as androidx.compose.runtime.Composer; the fields inserting and
 * compoundKeyHash are kept current by the composer. Its one implementation is
 * androidx.compose.runtime.ComposerImpl.
 */
public abstract class Composer extends runtime.Composer {
    public boolean inserting;
    public int compoundKeyHash;

    public final CompositionContext currentCompositionLocalMap() {
        return (CompositionContext) getCurrentCompositionLocalMap();
    }
}
