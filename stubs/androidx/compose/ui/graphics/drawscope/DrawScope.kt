package androidx.compose.ui.graphics.drawscope

/** Plain stand-in for Compose ui-graphics' DrawScope (only the type). */
interface DrawScope
