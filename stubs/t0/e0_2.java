package t0;

import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * Stand-in for Compose ui's CompositionLocals class under its obfuscated name: e
 * LocalGraphicsContext, l LocalLayoutDirection, t LocalScrollCaptureInProgress.
 */
public final class e0_2 {
    public static final androidx.compose.runtime.CompositionLocal e = CompositionLocalsKt.getLocalGraphicsContext();
    public static final androidx.compose.runtime.CompositionLocal l = CompositionLocalsKt.getLocalLayoutDirection();
    public static final androidx.compose.runtime.CompositionLocal t = CompositionLocalsKt.getLocalScrollCaptureInProgress();
}
