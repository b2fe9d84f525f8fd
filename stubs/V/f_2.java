package V;

/** Stand-in for Compose ui's Alignment.Vertical under its obfuscated name. */
public interface f_2 extends androidx.compose.ui.Alignment.Vertical {
}
