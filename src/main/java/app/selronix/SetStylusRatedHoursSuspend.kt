/*
 * Saves the stylus rated hours, which summarize compares needle hours against, and suspends until
 * the store returns.
 */
package app.selronix

/**
 * A null hours is stored as is, leaving the stylus rating unset.
 */
suspend fun setStylusRatedHoursSuspend(controller: MainViewModel, hours: Float?) {
    val settings = with(controller) { container.settingsStore }
    settings.setStylusRatedHours(hours)
}
