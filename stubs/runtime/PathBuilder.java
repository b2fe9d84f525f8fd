package runtime;

/** Stand-in for Compose ui's PathBuilder under the invented name runtime.PathBuilder: the same class (the int is unused). */
public class PathBuilder extends androidx.compose.ui.graphics.vector.PathBuilder {
    public PathBuilder(int unused) {
        super();
    }
}
