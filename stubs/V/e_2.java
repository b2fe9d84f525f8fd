package V;

/** Stand-in for Compose ui's Alignment.Horizontal under its obfuscated name. */
public interface e_2 extends androidx.compose.ui.Alignment.Horizontal {
}
