/*
 * Holds PlaySessionTracker.accrueLocked's state while it is suspended: the tracker, timestamp,
 * flag, resumed result and label. Each resume passes this same object back into accrueLocked, so
 * the values kept here survive across suspensions.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccrueLockedContinuation extends ContinuationImpl {
    public PlaySessionTracker tracker;
    public long timestamp;
    public boolean flag;
    public Object result;
    public int label;
    public final PlaySessionTracker owner;

    public AccrueLockedContinuation(PlaySessionTracker tracker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = tracker;
    }

    /**
     * Saves the resumed value and flags a resume in label's top bit. The 0 and false arguments are
     * placeholders for the saved state.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.accrueLocked(0L, false, this);
    }
}
