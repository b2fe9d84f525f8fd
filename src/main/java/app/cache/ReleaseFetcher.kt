/*
 * Binds a resolver's Discogs client and a token into a call that fetches one release.
 */
package app.cache

class ReleaseFetcher(
    private val owner: ReleaseResolver,
    private val token: String,
) {
    /**
     * Fixes the Discogs token, so callers pass only the release id.
     */
    suspend operator fun invoke(releaseId: Long): Any? {
        return owner.discogsClient.fetchRelease(token, releaseId)
    }
}
