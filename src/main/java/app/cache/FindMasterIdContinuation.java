/*
 * Resumes findMasterId on owner: invokeSuspend stores the value the suspension produced in result
 * and calls findMasterId with null arguments, and this object tells it where to continue.
 */
package app.cache;

import app.discogs.DurationFiller;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link DurationFiller#findMasterId}.
 */
public final class FindMasterIdContinuation extends ContinuationImpl {
    /**
     * Keeps no locals, only the resumed result and label. Setting the sign bit of label below
     * marks re-entry into findMasterId.
     */
    public Object result;
    public int label;
    /**
     * The DurationFiller whose findMasterId is re-entered.
     */
    public final DurationFiller owner;

    public FindMasterIdContinuation(DurationFiller durationFiller, ContinuationImpl completion) {
        super(completion);
        this.owner = durationFiller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findMasterId(null, null, this);
    }
}
