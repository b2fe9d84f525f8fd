package t0;

/** Stand-in for Compose ui's AndroidCompositionLocals under its obfuscated name: b is LocalContext. */
public final class N_2 {
    public static final J.U0 b = (J.U0) (Object) androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();
}
