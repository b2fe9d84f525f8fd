package app.cache;

import app.stdlib.ListOps;

import java.util.ArrayList;
import java.util.List;

public final class VersionFilter {

    public static final VersionFilter INSTANCE = new VersionFilter();

    /**
     * Drops the version whose id equals releaseId, and keeps everything when releaseId is null. The
     * rest is ordered vinyl LPs first, then other vinyl, then non-vinyl, keeping input order
     * within each group. For example, [CD, 7", LP] becomes [LP, 7", CD].
     */
    public static ArrayList filterVersions(List versions, Long releaseId) {
        ArrayList remaining = new ArrayList();
        for (Object version : versions) {
            long versionId = ((DiscogsVersionStub) version).versionId;
            if (releaseId == null || versionId != releaseId.longValue()) {
                remaining.add(version);
            }
        }
        ArrayList vinylLps = new ArrayList();
        for (Object version : remaining) {
            if (((DiscogsVersionStub) version).isVinyl() && ((DiscogsVersionStub) version).isLp()) {
                vinylLps.add(version);
            }
        }
        ArrayList otherVinyl = new ArrayList();
        for (Object version : remaining) {
            if (((DiscogsVersionStub) version).isVinyl() && !((DiscogsVersionStub) version).isLp()) {
                otherVinyl.add(version);
            }
        }
        ArrayList vinylVersions = ListOps.concat(vinylLps, otherVinyl);
        ArrayList nonVinyl = new ArrayList();
        for (Object version : remaining) {
            if (!((DiscogsVersionStub) version).isVinyl()) {
                nonVinyl.add(version);
            }
        }
        return ListOps.concat(vinylVersions, nonVinyl);
    }
}
