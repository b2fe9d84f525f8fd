package p2;

/** Plain stand-in for an unidentified library type saved in ResolveTrackContinuation's frame. */
public interface a_2 {
}
