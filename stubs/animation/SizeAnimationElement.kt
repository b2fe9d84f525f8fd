package animation

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** Plain stand-in for AnimatedContent's SizeModifierElement (sizes settle at once here). */
class SizeAnimationElement<S>(
    val rootScope: ContentScopeImpl<S>,
    val sizeAnimation: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>,
    val sizeTransform: State<SizeTransform?>,
) : Modifier
