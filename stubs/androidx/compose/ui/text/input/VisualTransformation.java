package androidx.compose.ui.text.input;

/** Stand-in for Compose ui-text's VisualTransformation: None, or a PasswordVisualTransformation (shown masked). H0.I_2 is this type. */
public interface VisualTransformation {
    VisualTransformation None = new VisualTransformation() {
        @Override
        public String toString() {
            return "None";
        }
    };
}
