package app.cache;

/** Plain stand-in for an unidentified type saved in ResolveContinuation's unreached frame. */
public final class PendingResolution {
}
