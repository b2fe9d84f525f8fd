package androidx.activity.result;

/** Stand-in for androidx.activity's ActivityResultRegistryOwner. */
public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
