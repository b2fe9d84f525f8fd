package H0;

/** Stand-in for Compose ui-text's VisualTransformation under its obfuscated name: the same type. */
public interface I_2 extends androidx.compose.ui.text.input.VisualTransformation {
}
