package L1;

/**
 * Plain stand-in for an R8-merged Runnable lambda class (kind 1: androidx.core's
 * FontRequestCallback.onTypefaceRequestFailed(reason) posted by CallbackWrapper). The lambda
 * bodies are not in the repo, so run does nothing.
 */
public final class c_2 implements Runnable {
    public c_2(int reason, int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
