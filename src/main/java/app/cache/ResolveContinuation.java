/*
 * Keeps the state of a suspended FetchCoordinator.resolve call so the call can continue after it
 * resumes: nine saved references, a flag, two ints and the resume point in label. invokeSuspend
 * re-enters resolve with this object as the last argument and null and false for the rest.
 */
package app.cache;

import app.discogs.DiscogsRateLimitException;
import functions.RowMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import shared.FetchCoordinator;

/**
 * Holds resolve's saved locals and resume point between suspensions.
 */
public final class ResolveContinuation extends ContinuationImpl {
    public FetchCoordinator L$0;
    public RowMapper L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public Object L$5;
    public Long L$6;
    public Object L$7;
    public PendingResolution L$8;
    public boolean Z$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final FetchCoordinator this$0;

    public ResolveContinuation(FetchCoordinator fetchCoordinator, ContinuationImpl completion) {
        super(completion);
        this.this$0 = fetchCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws DiscogsRateLimitException {
        // obj is the value the awaited call resumed with, or a Result.Failure wrapper when that
        // call failed. It is stored before resolve is re-entered.
        this.result = obj;
        // Setting the sign bit of label lets resolve tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolve(null, null, false, null, null, this);
    }
}
