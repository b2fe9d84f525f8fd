package t;

/** Stand-in for Compose foundation's Arrangement.Start under its obfuscated class name. */
public final class b_2 implements f_2 {
    @Override
    public String toString() {
        // Gives "Start", where Compose's Arrangement.Start gives "Arrangement#Start".
        return "Start";
    }
}
