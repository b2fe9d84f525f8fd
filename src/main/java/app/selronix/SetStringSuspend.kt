package app.selronix

/**
 * Stores v as the Discogs username exactly as given, without trimming; of a profile URL
 * (…/user/NAME/…?…) only the username is kept.
 */
suspend fun MainViewModel.setStringSuspend(v: String) {
    container.wiimApi.setDiscogsUsername(if ("/user/" in v) v.substringAfter("/user/").substringBefore('?').substringBefore('/') else v)
}
