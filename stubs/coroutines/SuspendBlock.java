package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the invented name coroutines.SuspendBlock: the same class. */
public abstract class SuspendBlock extends SuspendLambda implements continuation.Continuation {
    @SuppressWarnings("unchecked")
    public SuspendBlock(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    /** The compiled create, completion first, of the app's suspend blocks. */
    public continuation.Continuation create(continuation.Continuation completion, Object value) {
        throw new UnsupportedOperationException("create");
    }
}
