package androidx.compose.ui.graphics.vector

/** Plain stand-in for Compose ui's ImageVector (only the type). */
class ImageVector
