package async;

/** Stand-in for kotlinx.coroutines.CoroutineScope under the invented name async.CoroutineScope: the same type. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
