/*
 * Holds a suspended SchemeLoader.load call. When resumed it keeps the resumed value in result and
 * calls load again with itself, so load continues from the step recorded in label.
 */
package ixmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public LoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before load is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return SchemeLoader.load(null, null, this);
    }
}
