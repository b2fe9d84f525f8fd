package app.selronix

/**
 * Stores v as the Discogs username exactly as given, without trimming.
 */
suspend fun MainViewModel.setStringSuspend(v: String) {
    container.wiimApi.setDiscogsUsername(v)
}
