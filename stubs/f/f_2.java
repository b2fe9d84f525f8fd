package f;

/** Stand-in for androidx.activity's ActivityResultLauncher under its obfuscated name: Y is launch. */
public abstract class f_2 extends androidx.activity.result.ActivityResultLauncher<Object> {
    /** launch */
    public final void Y(Object input) {
        launch(input);
    }
}
