package androidx.compose.animation

/** Plain stand-in for Compose animation's AnimatedContentTransitionScope (the receiver of transitionSpec). */
interface AnimatedContentTransitionScope<S>
