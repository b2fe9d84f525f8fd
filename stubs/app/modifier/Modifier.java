package app.modifier;

/** Stand-in for Compose ui's Modifier.Companion under the invented name app.modifier.Modifier: companion is the empty Modifier. */
public final class Modifier {
    public static final V.l_2 companion = androidx.compose.ui.Modifier.Companion;
}
