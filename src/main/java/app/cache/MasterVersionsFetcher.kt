package app.cache

class MasterVersionsFetcher(
    private val owner: ReleaseResolver,
    private val key: String,
) {
    /**
     * Fixes the master key, so callers pass only the page id.
     */
    suspend operator fun invoke(pageId: Long): Any? {
        return owner.discogsClient.fetchMasterVersions(key, pageId)
    }
}
