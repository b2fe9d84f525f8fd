/*
 * The library's constructor also takes a targetContentZIndex; this one has none.
 */
package androidx.compose.animation

/** Stand-in for Compose animation's ContentTransform: the enter and exit transitions and the size transform (nothing animates). */
open class ContentTransform @JvmOverloads constructor(
    val targetContentEnter: EnterTransition? = null,
    val initialContentExit: ExitTransition? = null,
    val sizeTransform: SizeTransform? = null,
) {
    constructor(sizeTransform: SizeTransform?) : this(null, null, sizeTransform)
}

/** Stand-in for EnterTransition; app.anim.EnterTransition is this class. */
open class EnterTransition(@JvmField val name: String)

/** Stand-in for ExitTransition; app.anim.ExitTransition is this class. */
open class ExitTransition(@JvmField val name: String)
