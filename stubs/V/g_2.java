package V;

/** Stand-in for Compose ui's BiasAlignment under its obfuscated name: an Alignment. */
public interface g_2 extends androidx.compose.ui.Alignment {
}
