package app.unit

/** Stand-in for Compose ui-unit's IntRect under the invented name IntBounds. */
data class IntBounds(val left: Int, val top: Int, val right: Int, val bottom: Int)
