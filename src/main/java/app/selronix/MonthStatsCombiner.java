/*
 * Four-argument suspend lambda (sessions, shelf, time, continuation) that returns
 * ListeningStats.buildSummary for its arguments. invoke copies the arguments onto a new instance
 * and runs that instance's body directly, so no state is shared between calls.
 */
package app.selronix;

import app.display.ListeningStats;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

import java.util.List;

/**
 * Combines the sessions, the shelf and the time into the month's listening summary.
 */
public final class MonthStatsCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public List sessions;
    public List shelf;
    public long nowMs;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List sessions = (List) obj;
        List shelf = (List) obj2;
        // Read through Number, so either a boxed Long or a boxed Integer works: an Integer 1000
        // becomes 1000L.
        long now = ((Number) obj3).longValue();
        // Each call gets a fresh instance holding its own arguments. 4 is the arity passed to
        // SuspendLambda.
        MonthStatsCombiner combiner = new MonthStatsCombiner(4, (Continuation) obj4);
        combiner.sessions = sessions;
        combiner.shelf = shelf;
        combiner.nowMs = now;
        return combiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Given Unit, throwOnFailure returns normally, and the summary is then built without
        // suspending.
        ResultKt.throwOnFailure(obj);
        return ListeningStats.buildSummary(this.sessions, this.shelf, this.nowMs);
    }

    public MonthStatsCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
