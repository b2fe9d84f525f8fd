package androidx.compose.runtime

/** Plain stand-in for Compose runtime's MutableState: only value. */
interface MutableState<T> : State<T> {
    override var value: T
}
