package runtime;

/** Stand-in for Compose runtime's MutableState under the invented name runtime.MutableState: the same state object. */
public interface MutableState extends androidx.compose.runtime.MutableState<Object> {
}
