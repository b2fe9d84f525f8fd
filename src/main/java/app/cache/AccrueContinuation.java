package app.cache;

import app.suspend.ContinuationBase;
import app.sync.AsyncLock;

public final class AccrueContinuation extends ContinuationBase {
    public Object pending;
    public AsyncLock lock;
    public long timestamp;
    public boolean flag;
    public Object result;
    public int label;
    public final PlaySessionTracker owner;

    public AccrueContinuation(PlaySessionTracker tracker, ContinuationBase continuation) {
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
