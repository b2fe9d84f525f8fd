package app.anim;

/** Stand-in for Compose animation's AnimatedContentScope under the invented name app.anim.AnimatedContentScope: the scope AnimatedContent's content runs in. */
public interface AnimatedContentScope extends androidx.compose.animation.AnimatedContentScope {
    AnimatedContentScope INSTANCE = new AnimatedContentScope() {
    };
}
