package app.cache;

import app.stdlib.ListOps;

import java.util.ArrayList;
import java.util.List;

public final class VersionFilter {

    public static final VersionFilter INSTANCE = new VersionFilter();

    /**
     * Drops the version whose id equals masterId, and keeps everything when masterId is null. The
     * rest is ordered vinyl LPs first, then other vinyl, then non-vinyl, keeping input order
     * within each group. For example, [CD, 7", LP] becomes [LP, 7", CD].
     */
    public static ArrayList filterVersions(List versions, Long masterId) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : versions) {
            long versionId = ((DiscogsVersionStub) obj).versionId;
            if (masterId == null || versionId != masterId.longValue()) {
                arrayList.add(obj);
            }
        }
        List list2 = arrayList;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : list2) {
            if (((DiscogsVersionStub) obj2).isVinyl() && ((DiscogsVersionStub) obj2).isLp()) {
                arrayList2.add(obj2);
            }
        }
        List list3 = arrayList2;
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : list2) {
            if (((DiscogsVersionStub) obj3).isVinyl() && !((DiscogsVersionStub) obj3).isLp()) {
                arrayList3.add(obj3);
            }
        }
        ArrayList vinylVersions = ListOps.concat(list3, arrayList3);
        ArrayList arrayList4 = new ArrayList();
        for (Object obj4 : list2) {
            if (!((DiscogsVersionStub) obj4).isVinyl()) {
                arrayList4.add(obj4);
            }
        }
        return ListOps.concat(vinylVersions, arrayList4);
    }
}
