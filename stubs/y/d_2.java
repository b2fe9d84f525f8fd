package y;

import androidx.compose.foundation.shape.RoundedCornerShape;

/** Stand-in for Compose foundation's RoundedCornerShape under its obfuscated name: the same class. */
public class d_2 extends RoundedCornerShape {
    public d_2(float radius) {
        super(radius);
    }
}
