package B;

/**
 * Plain stand-in for an R8-merged Runnable lambda class (kind 1: androidx.core's
 * FontCallback.callbackFailAsync posting onFontRetrievalFailed(reason)). The lambda bodies are not
 * in the repo, so run does nothing.
 */
public final class i_2 implements Runnable {
    public i_2(int reason, int kind, Object target) {
    }

    /**
     * run does nothing, unlike androidx.core's callbackFailAsync, which calls
     * onFontRetrievalFailed.
     */
    @Override
    public void run() {
    }
}
