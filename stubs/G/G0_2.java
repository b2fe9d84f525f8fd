package G;

/** Stand-in for material3's TextFieldColors under its obfuscated name: the same class. */
public class G0_2 extends androidx.compose.material3.TextFieldColors {
    public G0_2(Object[] values) {
        super(values);
    }
}
