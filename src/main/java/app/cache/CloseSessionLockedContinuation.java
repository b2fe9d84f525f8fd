/*
 * Holds PlaySessionTracker.closeSessionLocked's state while it is suspended: the tracker, a
 * timestamp, a cutoff, the resumed result and label. Every resume passes this same object back to
 * closeSessionLocked, so those values carry across suspensions.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CloseSessionLockedContinuation extends ContinuationImpl {
    public PlaySessionTracker tracker;
    public long timestamp;
    public long cutoff;
    public Object result;
    public int label;
    public final PlaySessionTracker owner;

    public CloseSessionLockedContinuation(PlaySessionTracker tracker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = tracker;
    }

    /**
     * Records the resumed value and flags a resume in label's top bit. The 0 passed to closeSessionLocked
     * is a placeholder, not the saved timestamp.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.closeSessionLocked(0L, this);
    }
}
