package app.cache;

import app.suspend.ContinuationBase;

public final class EvictContinuation extends ContinuationBase {
    public PageCache cache;
    public long timestamp;
    public boolean flag;
    public Object result;
    public int label;
    public final PageCache owner;

    public EvictContinuation(PageCache pageCache, ContinuationBase continuation) {
        super(continuation);
        this.owner = pageCache;
    }

    /**
     * Saves the resumed value and flags a resume in label's top bit. The 0 and false arguments are
     * placeholders for the saved state.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.recordAccess(0L, false, this);
    }
}
