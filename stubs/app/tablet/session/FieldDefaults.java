package app.tablet.session;

/** Stand-in for material3's OutlinedTextFieldDefaults under the invented name: INSTANCE. */
public final class FieldDefaults {
    public static final FieldDefaults INSTANCE = new FieldDefaults();

    private FieldDefaults() {
    }
}
