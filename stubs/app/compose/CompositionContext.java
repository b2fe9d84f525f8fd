package app.compose;

/**
 * Stand-in for Compose runtime's CompositionLocalMap under the invented name
 * app.compose.CompositionContext: the same map object.
 */
public interface CompositionContext extends J.n0_2 {
}
