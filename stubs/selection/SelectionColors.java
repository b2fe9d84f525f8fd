package selection;

/** Stand-in for Compose foundation's TextSelectionColors under the invented name: handle and background colours. */
public class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }
}
