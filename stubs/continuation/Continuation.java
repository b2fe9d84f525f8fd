package continuation;

/** Stand-in for kotlin.coroutines.Continuation under the invented name continuation.Continuation: the same type. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
