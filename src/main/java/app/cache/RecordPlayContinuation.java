/*
 * Holds the suspended state of PlaySessionTracker.recordPlay. label records which step to resume
 * at, and owner is the tracker whose recordPlay is entered again. invokeSuspend runs recordPlay
 * again with this object as its continuation, so it picks up from the saved step.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordPlayContinuation extends ContinuationImpl {
    public Object key;
    public Object entry;
    public Object value;
    public String text;
    public long timestamp;
    public boolean flag;
    public Object result;
    public int label;
    public final PlaySessionTracker owner;

    public RecordPlayContinuation(PlaySessionTracker tracker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = tracker;
    }

    /**
     * Stores the resumed value and sets the top bit of label to mark a resume. The null and 0
     * arguments are placeholders, and saved state lives in this object's fields.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.recordPlay(null, 0L, this);
    }
}
