package app.cache

/** One page of the user's Discogs collection. */
data class DiscogsCollectionPage(val page: Int, val totalPages: Int, val releases: List<DiscogsCollectionItem>)

/** A release in the user's Discogs collection, as its basic information gives it. */
data class DiscogsCollectionItem(val id: Long, val artist: String, val title: String, val coverUrl: String?, val year: String?)
