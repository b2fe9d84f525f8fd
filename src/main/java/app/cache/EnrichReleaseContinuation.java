/*
 * Carries enrichRelease from one suspension to the next. The fields keep the resolver, a
 * ReleaseData, an Outcome, a long and two booleans, and result takes the value the suspension
 * produced. invokeSuspend re-enters enrichRelease with null, zero and false arguments because the
 * state it needs is read back from this object.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds enrichRelease's saved locals and resume point between suspensions.
 */
public final class EnrichReleaseContinuation extends ContinuationImpl {
    public ReleaseResolver L$0;
    public ReleaseData L$1;
    public Outcome L$2;
    public long J$0;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final ReleaseResolver this$0;

    public EnrichReleaseContinuation(ReleaseResolver releaseResolver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = releaseResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume of enrichRelease.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.enrichRelease(null, null, 0L, false, this);
    }
}
