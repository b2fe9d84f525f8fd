package flow;

/** Plain stand-in for an unidentified type saved in ResumeState's unreached frame. */
public final class ResultBox {
}
