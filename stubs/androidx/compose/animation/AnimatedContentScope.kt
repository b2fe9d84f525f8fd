package androidx.compose.animation

/** Plain stand-in for Compose animation's AnimatedContentScope (the receiver of content). */
interface AnimatedContentScope
