/*
 * Each invoke builds a fresh mapper of the same mode, hands it the incoming list and runs its body
 * at once, so no list is carried between calls. The second argument is a number that is read and
 * discarded, and the third is the continuation. The body never suspends, so invoke returns the
 * finished list directly.
 */
package app.selronix;

import app.cache.PlaySessionEntity;
import app.display.PlaySessionRow;
import app.display.ShelfRecord;
import app.util.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Two list mappers, chosen by mode. Mode 0 gathers the cover URLs of shelf records. Mode 1 turns
 * stored play sessions into display rows.
 */
public final class ListMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Input list for one run. invoke sets it on the new instance before invokeSuspend, and each
     * mode casts its elements to shelf records or session entities.
     */
    public List items;
    public final int mode;

    /**
     * arity is the arity passed to SuspendLambda; both invoke paths use 3.
     */
    public ListMapper(int arity, Continuation continuation, int mode) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        List list = (List) obj;
        ((Number) obj2).longValue();
        switch (mode) {
            case 0:
                ListMapper coverMapper = new ListMapper(3, (Continuation) obj3, 0);
                coverMapper.items = list;
                return coverMapper.invokeSuspend(Unit.INSTANCE);
            default:
                ListMapper rowMapper = new ListMapper(3, (Continuation) obj3, 1);
                rowMapper.items = list;
                return rowMapper.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // From invoke, obj is Unit and throwOnFailure passes; it rethrows only if a failed
                // Result arrives.
                ResultKt.throwOnFailure(obj);
                Iterable shelf = this.items;
                ArrayList covers = new ArrayList();
                for (ShelfRecord shelfRecord : (Iterable<ShelfRecord>) shelf) {
                    // Null and blank covers are dropped, while order and duplicates are kept. For
                    // example, ["A", null, " ", "A"] gives ["A", "A"].
                    String coverUrl = shelfRecord.coverUrl;
                    if (coverUrl != null) {
                        covers.add(coverUrl);
                    }
                }
                ArrayList shownCovers = new ArrayList();
                for (Object cover : covers) {
                    if (!StringsKt.isBlank((String) cover)) {
                        shownCovers.add(cover);
                    }
                }
                return shownCovers;
            default:
                ResultKt.throwOnFailure(obj);
                Iterable entities = this.items;
                // collectionSizeOrDefault sizes the list to the input size when the input is a
                // Collection and to 10 otherwise, so one row per entity needs no regrowth.
                ArrayList rows = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
                Iterator it = ((Iterable) entities).iterator();
                while (it.hasNext()) {
                    PlaySessionEntity entity = (PlaySessionEntity) it.next();
                    // A null element ends the mapping with the exception from
                    // checkNotNullParameter, and no partial list is returned.
                    Intrinsics.checkNotNullParameter(entity, "entity");
                    // Fields are copied one to one, except tracksJson, which
                    // AppUtils.parseStringList turns into a list. Output order matches input
                    // order.
                    rows.add(new PlaySessionRow(entity.discogsId, entity.album, entity.artist, entity.side, entity.coverUrl, entity.startedAtEpochMs, entity.endedAtEpochMs, AppUtils.parseStringList(entity.tracksJson), entity.needleMs));
                }
                return rows;
        }
    }
}
