@file:JvmName("GraphicsLayerModifierKt")

package androidx.compose.ui.graphics

import androidx.compose.foundation.layout.chain
import androidx.compose.ui.GraphicsLayerElement
import androidx.compose.ui.Modifier

/**
 * Stand-in for Compose ui-graphics' GraphicsLayerScope and Modifier.graphicsLayer: the block runs
 * against a scope that keeps the values it sets (the host shows scale, rotation and alpha).
 * graphics.GraphicsLayerScope and app.graphics.GraphicsLayerScope are this type.
 */
interface GraphicsLayerScope {
    /**
     * Only these nine properties exist here; Compose's GraphicsLayerScope also has shadow, shape,
     * clip and transform origin properties and the Density members.
     */
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var rotationX: Float
    var rotationY: Float
    var rotationZ: Float
    var translationX: Float
    var translationY: Float
    var cameraDistance: Float
}

/** The stand-in's GraphicsLayerScope: it records what the block sets. */
class RecordingGraphicsLayerScope : app.graphics.GraphicsLayerScope, graphics.GraphicsLayerScope {
    override var scaleX = 1f
    override var scaleY = 1f
    override var alpha = 1f
    override var rotationX = 0f
    override var rotationY = 0f
    override var rotationZ = 0f
    override var translationX = 0f
    override var translationY = 0f
    override var cameraDistance = 8f

    /** The values that differ from the defaults, e.g. "scale=0.9 rotationY=180". */
    fun describe(): String {
        val parts = ArrayList<String>()
        if (scaleX != 1f || scaleY != 1f) parts.add(if (scaleX == scaleY) "scale=$scaleX" else "scale=$scaleX,$scaleY")
        if (alpha != 1f) parts.add("alpha=$alpha")
        if (rotationX != 0f) parts.add("rotationX=$rotationX")
        if (rotationY != 0f) parts.add("rotationY=$rotationY")
        if (rotationZ != 0f) parts.add("rotation=$rotationZ")
        return parts.joinToString(" ")
    }
}

fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = chain(this, GraphicsLayerElement(block))

/** The compiled graphicsLayer(modifier, block). */
fun graphicsLayer(modifier: Any?, block: Function1<*, *>): Modifier.Element = chain(modifier, GraphicsLayerElement(block))
