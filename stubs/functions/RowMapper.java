package functions;

/** Plain stand-in for an unidentified type saved in ResolveContinuation's unreached frame. */
public interface RowMapper {
}
