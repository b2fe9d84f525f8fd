package c;

/** Stand-in for androidx.activity's ActivityResultRegistry under its obfuscated name: the same class. */
public class j_2 extends androidx.activity.result.ActivityResultRegistry {
    public j_2(android.app.Activity activity) {
        super(activity);
    }
}
