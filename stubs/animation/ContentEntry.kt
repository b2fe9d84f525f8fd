package animation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable

/**
 * Plain stand-in for AnimatedContent's per-state content (PopulateContentFor): composes the
 * content for the state. Animations settle at once, so there is no enter or exit.
 */
@Composable
fun <S> ContentEntry(
    transition: Transition<S>,
    targetState: S,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    rootScope: ContentScopeImpl<S>,
    currentlyVisible: MutableList<S>,
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
) {
    // This ignores transitionSpec, which AnimatedContent calls to get the enter and exit for each
    // change.
    object : AnimatedContentScope {}.content(targetState)
}
