package androidx.compose.ui.graphics;

/** Stand-in for Compose ui-graphics' Shape: named shapes; nothing is outlined. */
public interface Shape {
}
