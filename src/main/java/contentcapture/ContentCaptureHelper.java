/*
 * Static pass-through that reports a list of view structures to a ContentCaptureSession as newly
 * appeared views.
 */
package contentcapture;

import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public abstract class ContentCaptureHelper {
    public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> list) {
        session.notifyViewsAppeared(list);
    }
}
