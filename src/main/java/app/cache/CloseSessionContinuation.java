/*
 * Holds PlaySessionTracker.closeSession's state while it is suspended: a pending value, the Mutex,
 * a timestamp, the resumed result and label. Each resume passes this object back into
 * closeSession, which continues with the values kept here.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class CloseSessionContinuation extends ContinuationImpl {
    public Object pending;
    public Mutex lock;
    public long timestamp;
    public Object result;
    public int label;
    public final PlaySessionTracker owner;

    public CloseSessionContinuation(PlaySessionTracker tracker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = tracker;
    }

    /**
     * Keeps the resumed value and sets label's top bit to mark a resume. The 0 argument is a
     * placeholder, and saved state lives in these fields.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.closeSession(0L, this);
    }
}
