package N0;

/**
 * Stand-in for Compose ui's LayoutDirection under its obfuscated name. Only the unreached ui7
 * LazyList casts to it; the stand-in's LocalLayoutDirection gives androidx.compose.ui.unit.LayoutDirection.
 */
public interface k_2 {
}
