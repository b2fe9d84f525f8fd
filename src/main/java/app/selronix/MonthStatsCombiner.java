package app.selronix;

import app.display.ListeningStats;
import continuation.Continuation;
import core.ResultKt;
import core.Unit;
import coroutines.SuspendBlock;

import java.util.List;

/**
 * Four-argument step that combines two lists and a long into a listening-stats summary.
 */
public final class RecentItemsCombiner extends SuspendBlock implements functions.QuaternaryCallback {
    public List first;
    public List second;
    public long value;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        List list2 = (List) obj2;
        long longValue = ((Number) obj3).longValue();
        // Each call gets a fresh instance holding its own arguments. 4 is the arity passed to
        // SuspendBlock.
        RecentItemsCombiner recentItemsCombiner = new RecentItemsCombiner(4, (Continuation) obj4);
        recentItemsCombiner.first = list;
        recentItemsCombiner.second = list2;
        recentItemsCombiner.value = longValue;
        return recentItemsCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return ListeningStats.buildSummary(this.first, this.second, this.value);
    }

    public RecentItemsCombiner(int i, Continuation continuation) {
        super(i, continuation);
    }
}
