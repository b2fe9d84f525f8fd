package animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.Transition
import androidx.compose.ui.Alignment

/**
 * Plain stand-in for Compose animation's AnimatedContentTransitionScopeImpl: the transition and
 * the content alignment.
 */
class ContentScopeImpl<S>(
    val transition: Transition<S>,
    var contentAlignment: Alignment,
) : AnimatedContentTransitionScope<S>
