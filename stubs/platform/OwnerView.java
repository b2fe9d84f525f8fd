package platform;

/** Plain stand-in for Compose ui's AndroidComposeView under the invented name: pendingCallbacks (run after applying changes). */
public class OwnerView {
    public final collection.ArrayVector pendingCallbacks = new collection.ArrayVector(new Object[16]);
}
