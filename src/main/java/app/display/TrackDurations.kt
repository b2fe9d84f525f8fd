package app.display

/** True when the track's length is known: durationSeconds is set and above zero. */
fun ReleaseTrack.hasDuration(): Boolean = (durationSeconds ?: 0) > 0
