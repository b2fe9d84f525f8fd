@file:JvmName("AsyncImageKt")

package coil.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/**
 * Stand-in for Coil's AsyncImage (compiled form): an Image node with its model (the request's
 * data) and content description; nothing is loaded or drawn.
 */
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Any?, alpha: Float, composer: Composer, changed: Int, defaults: Int) {
    Nodes.emit(composer, "Image", modifier, { node ->
        node.props["model"] = (model as? coil.request.ImageRequest)?.data ?: model
        if (contentDescription != null) node.props["description"] = contentDescription
        if (alpha != 0f && alpha != 1f) node.props["alpha"] = alpha
    }, null)
}
