package androidx.compose.ui.graphics.drawscope

/**
 * Stand-in for Compose ui-graphics' DrawScope: the receiver of draw lambdas. The stand-in's one
 * DrawScope, [RecordingDrawScope], is also e0.d_2 and records what is drawn.
 */
interface DrawScope {
    /** Width and height in px (density 1, so dp). */
    val drawWidth: Float
    /**
     * Compose's DrawScope exposes a packed size and a density instead of separate widths.
     */
    val drawHeight: Float
}

/** Stand-in for ContentDrawScope (drawWithContent's receiver). */
interface ContentDrawScope : DrawScope {
    fun drawContent()
}
