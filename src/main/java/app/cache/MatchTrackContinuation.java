/*
 * Carries matchTrack from one suspension to the next. The fields keep the resolver, a ShazamMatch,
 * two objects, three strings, a list and a long, while result takes the resumed value.
 * invokeSuspend re-enters matchTrack with null and zero arguments and relies on this object for
 * the real state.
 */
package app.cache;

import app.recognition.ShazamMatch;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Holds matchTrack's saved locals and resume point between suspensions.
 */
public final class MatchTrackContinuation extends ContinuationImpl {
    public ReleaseResolver L$0;
    public ShazamMatch L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public List L$7;
    public long J$0;
    public Object result;
    public int label;
    public final ReleaseResolver this$0;

    public MatchTrackContinuation(ReleaseResolver releaseResolver, ContinuationImpl completion) {
        super(completion);
        this.this$0 = releaseResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume of matchTrack.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.matchTrack(null, 0L, null, this);
    }
}
