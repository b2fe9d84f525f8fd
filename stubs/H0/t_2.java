package H0;

/** Stand-in for Compose ui-text's PasswordVisualTransformation under its obfuscated name: the same class. */
public class t_2 extends androidx.compose.ui.text.input.PasswordVisualTransformation {
}
