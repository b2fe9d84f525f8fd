package androidx.compose.ui.text.input;

/** Stand-in for Compose ui-text's PasswordVisualTransformation: text fields show their value masked. H0.t_2 is this class. */
public class PasswordVisualTransformation implements H0.I_2 {
}
