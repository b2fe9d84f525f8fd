package app.textlayout;

/** Stand-in for Compose ui-text's TextAlign (boxed) under the invented name app.textlayout.TextLayoutLambda: TextLayoutLambda(3) is Center. */
public class TextLayoutLambda extends androidx.compose.ui.text.style.TextAlign {
    public TextLayoutLambda(int value) {
        super(value);
    }
}
