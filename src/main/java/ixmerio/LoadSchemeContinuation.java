/*
 * Holds a suspended owner.loadScheme call across a suspension, its fields surviving between steps.
 * invokeSuspend stores the resumed value in result, then calls loadScheme again with itself so it
 * carries on from label.
 */
package ixmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSchemeContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public final SchemeLoader owner;
    public Object result;

    public LoadSchemeContinuation(SchemeLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters loadScheme with null arguments and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadScheme(null, null, this);
    }
}
