package app.anim;

/** Stand-in for Compose animation's EnterTransition under the invented name: the same class. */
public class EnterTransition extends androidx.compose.animation.EnterTransition {
    public EnterTransition(String name) {
        super(name);
    }
}
