package graphics;

/** Stand-in for Compose ui-graphics' GraphicsLayerScope under the invented name graphics.GraphicsLayerScope: the same type. */
public interface GraphicsLayerScope extends androidx.compose.ui.graphics.GraphicsLayerScope {
}
