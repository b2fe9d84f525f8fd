/*
 * Carries fillFromItunes across suspensions on behalf of owner. invokeSuspend stores the resumed
 * value in result and sets the sign bit of label, which marks the next call as a resume.
 * fillFromItunes is then re-entered with a null argument and takes its saved state from this
 * object.
 */
package app.cache;

import app.discogs.DurationFiller;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link DurationFiller#fillFromItunes}.
 */
public final class FillFromItunesContinuation extends ContinuationImpl {
    /**
     * L$0, L$1 and I$0 keep the DurationFiller, a FillState and an int across a suspension of
     * fillFromItunes. label records where to resume.
     */
    public DurationFiller L$0;
    public ReleaseData L$1;
    public int I$0;
    public Object result;
    public int label;
    public final DurationFiller owner;

    public FillFromItunesContinuation(DurationFiller durationFiller, ContinuationImpl completion) {
        super(completion);
        this.owner = durationFiller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fillFromItunes(null, this);
    }
}
