package androidx.collection

/**
 * Stand-in for androidx.collection 1.4's mutableScatterMapOf() (collection 1.2 on the class path
 * has no ScatterMap): a LinkedHashMap, which has the members used (size, get, set, containsKey,
 * clear).
 */
fun <K, V> mutableScatterMapOf(): MutableMap<K, V> = LinkedHashMap()
