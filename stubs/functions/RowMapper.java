package functions;

/** Plain stand-in for an unidentified type saved in ReleaseContinuation2's unreached frame. */
public interface RowMapper {
}
