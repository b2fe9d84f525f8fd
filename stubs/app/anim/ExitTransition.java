package app.anim;

/** Stand-in for Compose animation's ExitTransition under the invented name: the same class. */
public class ExitTransition extends androidx.compose.animation.ExitTransition {
    public ExitTransition(String name) {
        super(name);
    }
}
