/*
 * Binds a ReleaseResolver's Discogs client to one token, so each call only needs a master id to
 * fetch that master's versions.
 */
package app.cache

class MasterVersionsFetcher(
    private val owner: ReleaseResolver,
    private val token: String,
) {
    /**
     * Fixes the Discogs token, so callers pass only the master id.
     */
    suspend operator fun invoke(masterId: Long): Any? {
        return owner.discogsClient.fetchMasterVersions(token, masterId)
    }
}
