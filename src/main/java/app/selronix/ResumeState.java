/*
 * Continuation that keeps the saved state of FlowHolder.collect while it is suspended and
 * re-enters collect when resumed.
 */
package app.selronix;

import flow.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import state.FlowHolder;

public final class ResumeState extends ContinuationImpl {
    public ResultBox resultBox;
    public Object result;
    public int label;
    public final FlowHolder owner;

    public ResumeState(FlowHolder flowHolder, Continuation continuation) {
        super(continuation);
        this.owner = flowHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the call to collect as a resumption of the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
