package androidx.compose.runtime

/** Plain stand-in for Compose runtime's State: only value. */
interface State<out T> {
    val value: T
}
