/*
 * Holds PlaySessionTracker.accrue's state while it is suspended: a pending value, the Mutex, a
 * timestamp and a flag, plus the resumed result and label. On resume this object is passed back
 * into accrue, which continues from where label says it stopped.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class AccrueContinuation extends ContinuationImpl {
    public Object pending;
    public Mutex lock;
    public long timestamp;
    public boolean flag;
    public Object result;
    public int label;
    /**
     * Fixed at construction, so every resume goes back into the same tracker.
     */
    public final PlaySessionTracker owner;

    public AccrueContinuation(PlaySessionTracker tracker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = tracker;
    }

    /**
     * Stores the resumed value and sets label's top bit as the resume marker. The 0 and false
     * arguments are placeholders, and saved state lives in the fields.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.accrue(0L, false, this);
    }
}
