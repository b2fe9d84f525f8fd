package app.selronix;

import kotlin.jvm.functions.Function3;
import app.cache.PlaySessionEntity;
import app.display.PlaySessionRow;
import app.display.ShelfRecord;
import app.util.AppUtils;
import app.ui7.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Two list mappers, chosen by mode. Mode 0 gathers the cover URLs of shelf records. Mode 1 turns
 * stored play sessions into display rows.
 */
public final class ListMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public List items;
    public final int mode;

    /**
     * i is the arity passed to SuspendLambda; both invoke paths use 3.
     */
    public ListMapper(int i, Continuation continuation, int i3) {
        super(i, continuation);
        this.mode = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        List list = (List) obj;
        ((Number) obj2).longValue();
        switch (i) {
            case 0:
                // Every call builds a new instance to hold the list. The receiver only selects the
                // mode, so calls never share items.
                ListMapper listMapper = new ListMapper(3, (Continuation) obj3, 0);
                listMapper.items = list;
                return listMapper.invokeSuspend(Unit.INSTANCE);
            default:
                ListMapper listMapper2 = new ListMapper(3, (Continuation) obj3, 1);
                listMapper2.items = list;
                return listMapper2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Iterable iterable = this.items;
                ArrayList arrayList = new ArrayList();
                for (ShelfRecord shelfRecord : (Iterable<ShelfRecord>) iterable) {
                    // Null and blank covers are dropped, while order and duplicates are kept. For
                    // example, ["A", null, " ", "A"] gives ["A", "A"].
                    String str = shelfRecord.coverUrl;
                    if (str != null) {
                        arrayList.add(str);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : arrayList) {
                    if (!StringsKt.isBlank((String) obj2)) {
                        arrayList2.add(obj2);
                    }
                }
                return arrayList2;
            default:
                ResultKt.throwOnFailure(obj);
                Iterable iterable2 = this.items;
                // The list is pre-sized to the input's size when it is known, with 10 as the
                // fallback.
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it = ((Iterable) iterable2).iterator();
                while (it.hasNext()) {
                    PlaySessionEntity playSessionEntity = (PlaySessionEntity) it.next();
                    Intrinsics.checkNotNullParameter(playSessionEntity, "entity");
                    // One row per entity, in input order, with tracksJson parsed into a list. A
                    // null entity throws before any row is built for it.
                    arrayList3.add(new PlaySessionRow(playSessionEntity.discogsId, playSessionEntity.album, playSessionEntity.artist, playSessionEntity.side, playSessionEntity.coverUrl, playSessionEntity.startedAtEpochMs, playSessionEntity.endedAtEpochMs, AppUtils.parseStringList(playSessionEntity.tracksJson), playSessionEntity.needleMs));
                }
                return arrayList3;
        }
    }
}
