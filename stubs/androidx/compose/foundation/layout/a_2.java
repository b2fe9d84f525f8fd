package androidx.compose.foundation.layout;

/** Stand-in for Compose foundation's BoxScopeInstance under an obfuscated name: a is the instance. */
public final class a_2 implements BoxScope {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    /** Modifier.align(alignment) in the box (a): an align element. */
    public androidx.compose.ui.Modifier a(V.g_2 alignment) {
        // Returns the align element alone, where Compose keeps the modifier that align is called
        // on ahead of it.
        return new androidx.compose.ui.ModifierElement("align", alignment);
    }
}
