package D1;

/**
 * Plain stand-in for an R8-merged Runnable lambda class (kind 8: androidx.core's
 * FontRequestCallback.onTypefaceRetrieved(typeface) posted by CallbackWrapper). The lambda bodies
 * are not in the repo, so run does nothing.
 */
public final class n_2 implements Runnable {
    public n_2(Object target, int kind, Object value) {
    }

    /**
     * run does nothing, unlike androidx.core's CallbackWrapper, which calls onTypefaceRetrieved.
     */
    @Override
    public void run() {
    }
}
