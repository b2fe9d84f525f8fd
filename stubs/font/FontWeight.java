package font;

/** Stand-in for Compose ui-text's FontWeight under the invented name font.FontWeight: normal and medium. */
public class FontWeight extends androidx.compose.ui.text.font.FontWeight {
    public static final FontWeight normal = new FontWeight(400);
    public static final FontWeight medium = new FontWeight(500);

    public FontWeight(int weight) {
        super(weight);
    }
}
