package app.selronix

/**
 * A null v is stored as is, leaving the stylus rating unset.
 */
suspend fun setNullableFloatSuspend(controller: MainViewModel, v: Float?) {
    val settings = with(controller) { container.wiimApi }
    settings.setStylusRatedHours(v)
}
