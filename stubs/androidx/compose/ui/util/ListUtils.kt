package androidx.compose.ui.util

// Stand-ins for Compose ui-util's fastForEach and fastAll (ListUtilsKt): index loops over a list.

inline fun <T> List<T>.fastForEach(action: (T) -> Unit) {
    for (index in indices) {
        action(get(index))
    }
}

inline fun <T> List<T>.fastAll(predicate: (T) -> Boolean): Boolean {
    for (index in indices) {
        if (!predicate(get(index))) return false
    }
    return true
}
