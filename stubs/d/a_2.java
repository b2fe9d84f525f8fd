package d;

/** Stand-in for activity-compose's ActivityResultLauncherHolder under its obfuscated name: a is the launcher once registered. */
public class a_2 {
    public f.f_2 a;

    public final void launch(Object input) {
        if (a == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        a.Y(input);
    }

    public final void unregister() {
        if (a == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        a.unregister();
    }
}
