package h0;

import java.util.List;

/** Stand-in for Compose ui's ImageVector under its obfuscated name: the same class. */
public class e_2 extends androidx.compose.ui.graphics.vector.ImageVector {
    public e_2(String name, List<? extends List<String>> paths) {
        super(name, (List<List<String>>) paths);
    }
}
