package app.selronix

/**
 * Stores v as defaultSpeaker exactly as given, without trimming.
 */
suspend fun MainViewModel.setStringSuspend(v: String) {
    container.settings.update { it.copy(defaultSpeaker = v) }
}
