/*
 * modifier, transitionSpec, contentAlignment and label go unread, so no layout wraps the content
 * as in the library.
 */
@file:JvmName("AnimatedContentKt")

package androidx.compose.animation

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/**
 * Stand-in for Compose animation's AnimatedContent (compiled form): the transition settles at once,
 * so only the target's content is composed, in a group keyed by the target (its content key), so a
 * new target starts its content afresh.
 */
fun AnimatedContent(
    targetState: Any?, modifier: Any?, transitionSpec: Any?, contentAlignment: Any?, label: String?,
    contentKey: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
) {
    val key = (if (contentKey != null) androidx.compose.runtime.internal.Lambdas.invoke(contentKey, targetState) else null) ?: targetState
    composer.startMovableGroup(-1, key)
    Nodes.content(content, composer, app.anim.AnimatedContentScope.INSTANCE, targetState)
    composer.endMovableGroup()
}

/** Stand-in for AnimatedVisibility (compiled form, column/row/plain alike): the content shows when visible. */
fun AnimatedVisibility(visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
    composer.startReplaceableGroup(if (visible) 1 else 0)
    if (visible) Nodes.content(content, composer, app.anim.AnimatedContentScope.INSTANCE)
    composer.endReplaceableGroup()
}
