package u1;


/** Stand-in for the obfuscated class u1.a_2: only LazyLayout, which LazyList calls. */
public final class a_2 {

    /**
     * Compose foundation's LazyLayout(itemProvider, modifier, prefetchState, measurePolicy), merged
     * here by R8: a LazyLayout node (the stand-in measures nothing, so it shows no items).
     */
    public static void d(Object itemProvider, androidx.compose.ui.Modifier modifier, Object prefetchState, Object measurePolicy,
            androidx.compose.runtime.Composer composer, int changed) {
        // itemProvider, prefetchState and measurePolicy are not used, so no item is composed,
        // unlike Compose's LazyLayout.
        androidx.compose.ui.node.Nodes.INSTANCE.emit(composer, "LazyLayout", modifier, null, null);
    }
}
