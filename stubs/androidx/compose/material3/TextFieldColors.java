package androidx.compose.material3;

/** Stand-in for material3's TextFieldColors: the colours given (kept, not used). G.G0_2 and app.tablet.session.FieldColors are this class. */
public class TextFieldColors {
    public final Object[] values;

    public TextFieldColors(Object[] values) {
        this.values = values;
    }
}
