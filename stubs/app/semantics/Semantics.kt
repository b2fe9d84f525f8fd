package app.semantics

/*
 * Plain stand-ins for Compose ui's semantics keys under invented names: Actions.scrollByOffset
 * (SemanticsActions.ScrollByOffset), Properties.verticalScrollRange
 * (SemanticsProperties.VerticalScrollAxisRange), ScrollRange (ScrollAxisRange).
 */

object Actions {
    val scrollByOffset: Any = "ScrollByOffset"
}

object Properties {
    val verticalScrollRange: Any = "VerticalScrollAxisRange"
}

/** Stand-in for ScrollAxisRange: whether scrolling is reversed. */
class ScrollRange(val reverseScrolling: Boolean = false)
