package f;

/** Stand-in for androidx.activity's ActivityResultRegistryOwner under its obfuscated name: the same type. */
public interface g_2 extends androidx.activity.result.ActivityResultRegistryOwner {
}
