package androidx.compose.runtime

// Stand-ins for Compose runtime's remember, key and currentCompositeKeyHash (ComposablesKt), on
// the composer composing now: a remembered value lives in its group's slot until the group leaves
// or a key changes.

@Composable
fun <T> remember(calculation: () -> T): T = currentComposer.cache(false, calculation)

@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T = currentComposer.cache(currentComposer.changed(key1), calculation)

@Composable
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T {
    val c = currentComposer
    val invalid = c.changed(key1) or c.changed(key2)
    return c.cache(invalid, calculation)
}

@Composable
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T {
    val c = currentComposer
    val invalid = c.changed(key1) or c.changed(key2) or c.changed(key3)
    return c.cache(invalid, calculation)
}

@Composable
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val c = currentComposer
    var invalid = false
    for (k in keys) invalid = invalid or c.changed(k)
    return c.cache(invalid, calculation)
}

/** Stand-in for Composer.cache: the remembered value, computed again when invalid. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.cache(invalid: Boolean, block: () -> T): T {
    val v = rememberedValue()
    if (invalid || v === Composer.Empty) {
        val value = block()
        updateRememberedValue(value)
        return value
    }
    return v as T
}

/** Stand-in for key(keys) { }: a movable group keyed by the keys. */
@Composable
fun <T> key(vararg keys: Any?, block: @Composable () -> T): T {
    val c = currentComposer
    val dataKey: Any? = if (keys.size == 1) keys[0] else keys.toList()
    c.startMovableGroup(1000, dataKey)
    val r = block()
    c.endMovableGroup()
    return r
}

val currentCompositeKeyHash: Int
    @Composable get() = currentComposer.compoundKeyHash
