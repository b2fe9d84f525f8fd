package app.anim;

/** Stand-in for Compose animation's slideInHorizontally/slideOutHorizontally under the invented name: slideIn, slideOut. */
public final class EnterTransitions {
    /**
     * The spec is ignored, whereas Compose's slides animate with it.
     */
    public static EnterTransition slideIn(Object spec) {
        return new EnterTransition("slideIn");
    }

    public static ExitTransition slideOut(Object spec) {
        return new ExitTransition("slideOut");
    }
}
