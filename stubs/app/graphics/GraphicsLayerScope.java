package app.graphics;

/** Stand-in for Compose ui-graphics' GraphicsLayerScope under the invented name app.graphics.GraphicsLayerScope: the same type. */
public interface GraphicsLayerScope extends androidx.compose.ui.graphics.GraphicsLayerScope {
}
