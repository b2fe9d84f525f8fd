package d;

/** Stand-in for activity-compose's LocalActivityResultRegistryOwner under its obfuscated name: a (none provided by default). */
public final class d_2 {
    public static final J.y_2 a = new J.U0(() -> null);
}
