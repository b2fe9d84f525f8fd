package state;

/** Plain stand-in for the unidentified owner of ResumeState's unreached suspend function {@code collect}. */
public class FlowHolder {
    public Object collect(Object collector, kotlin.coroutines.Continuation continuation) {
        return null;
    }
}
