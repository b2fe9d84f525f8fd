package c;

/**
 * Stand-in for androidx.activity's ComponentActivity under its obfuscated name: l is its
 * activityResultRegistry. androidx.activity.ComponentActivity is this class.
 */
public abstract class k_2 extends android.app.Activity {
    public j_2 l;
}
