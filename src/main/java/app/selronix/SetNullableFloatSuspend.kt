package app.selronix

/**
 * A null v is stored as is, leaving zoom unset.
 */
suspend fun setNullableFloatSuspend(controller: MainViewModel, v: Float?) {
    val settings = with(controller) { container.settings }
    settings.update { it.copy(zoom = v) }
}
