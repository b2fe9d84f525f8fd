package app.anim;

/** Stand-in for Compose animation's ContentTransform under the invented name: (enter, exit). */
public class ContentTransform extends androidx.compose.animation.ContentTransform {
    public ContentTransform(EnterTransition enter, ExitTransition exit) {
        super(enter, exit, null);
    }
}
