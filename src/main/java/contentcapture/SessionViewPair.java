/*
 * Immutable pair tying a ContentCaptureSession to a View; both fields are set once in the
 * constructor and read directly.
 */
package contentcapture;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class SessionViewPair {
    public final ContentCaptureSession session;
    public final View view;

    public SessionViewPair(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }
}
