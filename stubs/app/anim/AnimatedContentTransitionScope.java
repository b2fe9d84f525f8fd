package app.anim;

/** Stand-in for Compose animation's AnimatedContentTransitionScope under the invented name: the same type. */
public interface AnimatedContentTransitionScope extends androidx.compose.animation.AnimatedContentTransitionScope<Object> {
}
