package selection;

import J.U0;

/** Stand-in for Compose foundation's LocalTextSelectionColors under the invented name: localColors. */
public final class SelectionLocals {
    public static final U0 localColors = new U0(() -> new SelectionColors(0xFF4286F4L << 32, 0x664286F4L << 32));
}
