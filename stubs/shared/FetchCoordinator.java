package shared;

/** Plain stand-in for the unidentified owner of ResolveContinuation's unreached suspend function {@code resolve}. */
public class FetchCoordinator {
    public Object resolve(Object first, Object second, boolean flag, Object third, Object fourth, kotlin.coroutines.Continuation continuation) {
        return null;
    }
}
