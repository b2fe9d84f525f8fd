/*
 * Saves the Discogs username after cutting a profile path down: "x/user/abc/y?p" becomes "abc",
 * and text without "/user/" is stored whole.
 */
package app.selronix

/**
 * Stores username as the Discogs username exactly as given, without trimming; of a profile URL
 * (…/user/NAME/…?…) only the username is kept.
 */
suspend fun MainViewModel.setDiscogsUsernameSuspend(username: String) {
    container.settingsStore.setDiscogsUsername(if ("/user/" in username) username.substringAfter("/user/").substringBefore('?').substringBefore('/') else username)
}
