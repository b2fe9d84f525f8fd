package d;

/** Stand-in for activity-compose's ManagedActivityResultLauncher under its obfuscated name: f is its holder. */
public class e_2 extends f.f_2 {
    public final a_2 f;

    public e_2(a_2 holder) {
        this.f = holder;
    }

    @Override
    public void launch(Object input) {
        f.launch(input);
    }

    @Override
    public void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
