/*
 * Carries fillDurations across a suspension on behalf of owner. L$0 keeps the DurationFiller,
 * result takes the resumed value, and label keeps the resume point. invokeSuspend re-enters
 * fillDurations with null arguments, and the work continues from what this object holds.
 */
package app.cache;

import app.discogs.DurationFiller;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link DurationFiller#fillDurations}.
 */
public final class FillDurationsContinuation extends ContinuationImpl {
    public DurationFiller L$0;
    public Object result;
    public int label;
    public final DurationFiller owner;

    public FillDurationsContinuation(DurationFiller durationFiller, ContinuationImpl completion) {
        super(completion);
        this.owner = durationFiller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks label as a resume, so fillDurations is re-entered with this
        // object holding the result and saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fillDurations(null, null, this);
    }
}
