package H0;

/** Stand-in for Compose ui-text's VisualTransformation.Companion under its obfuscated name: d is None. */
public final class H_2 {
    public static final I_2 d = new I_2() {
        @Override
        public String toString() {
            return "None";
        }
    };
}
