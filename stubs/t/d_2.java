package t;

/** Stand-in for Compose foundation's Arrangement.Top under its obfuscated class name. */
public final class d_2 implements h_2 {
    @Override
    public String toString() {
        // Gives "Top", where Compose's Arrangement.Top gives "Arrangement#Top".
        return "Top";
    }
}
