package app.cache

class ReleaseFetcher(
    private val owner: ReleaseResolver,
    private val key: String,
) {
    /**
     * Fixes the release key, so callers pass only the page id.
     */
    suspend operator fun invoke(pageId: Long): Any? {
        return owner.discogsClient.fetchRelease(key, pageId)
    }
}
