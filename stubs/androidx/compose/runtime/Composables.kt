package androidx.compose.runtime

// Plain stand-ins for Compose runtime's remember, key and currentCompositeKeyHash (ComposablesKt),
// only the forms CommonHelpers calls. Without a composer nothing is kept between calls.

@Composable
fun <T> remember(calculation: () -> T): T = calculation()

@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T = calculation()

@Composable
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T = calculation()

@Composable
fun <T> key(vararg keys: Any?, block: @Composable () -> T): T = block()

val currentCompositeKeyHash: Int
    @Composable get() = 0
