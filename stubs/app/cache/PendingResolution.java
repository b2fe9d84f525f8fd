package app.cache;

/** Plain stand-in for an unidentified type saved in ReleaseContinuation2's unreached frame. */
public final class PendingResolution {
}
