package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under the invented name coroutines.ContinuationBlock: the same class. */
public abstract class ContinuationBlock extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public ContinuationBlock(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
