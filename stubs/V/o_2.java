package V;

/** Stand-in for Compose ui's Modifier under its obfuscated name: j is then. The same modifier objects. */
public interface o_2 extends androidx.compose.ui.Modifier {
    default o_2 j(V.Modifier other) {
        return (o_2) then((androidx.compose.ui.Modifier) other);
    }
}
