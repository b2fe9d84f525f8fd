package androidx.compose.runtime.saveable

/** Plain stand-in for Compose runtime-saveable's Saver: only restore. */
interface Saver<Original, Saveable : Any> {
    fun restore(value: Saveable): Original?
}

/** Plain stand-in for autoSaver(): the value is saved as itself. */
@Suppress("UNCHECKED_CAST")
fun <T> autoSaver(): Saver<T, Any> = object : Saver<T, Any> {
    override fun restore(value: Any): T? = value as T
}
