package V;

/** Stand-in for Compose ui's Modifier.Companion under its obfuscated name: a is the empty Modifier. */
public interface l_2 extends ui.ModifierHolder {
    l_2 a = androidx.compose.ui.Modifier.Companion;
}
