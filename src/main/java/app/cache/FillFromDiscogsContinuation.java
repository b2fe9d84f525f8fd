/*
 * Carries fillFromDiscogs across suspensions on behalf of owner. result receives the value a
 * suspension produced before the method is re-entered. Passing null for both arguments works only
 * on a resume, where the saved fields supply the state.
 */
package app.cache;

import app.discogs.DurationFiller;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link DurationFiller#fillFromDiscogs}.
 */
public final class FillFromDiscogsContinuation extends ContinuationImpl {
    /**
     * Saved state of fillFromDiscogs across a suspension: the DurationFiller, three objects, a
     * FillState, one long and two ints. label records the resume point.
     */
    public DurationFiller L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public ReleaseData L$4;
    public long J$0;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    /**
     * Set once at construction; this is the DurationFiller whose fillFromDiscogs gets re-entered.
     */
    public final DurationFiller owner;

    public FillFromDiscogsContinuation(DurationFiller durationFiller, ContinuationImpl completion) {
        super(completion);
        this.owner = durationFiller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fillFromDiscogs(null, null, this);
    }
}
