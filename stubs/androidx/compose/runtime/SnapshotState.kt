package androidx.compose.runtime

// Plain stand-ins for Compose runtime's mutableStateOf, mutableStateListOf and
// rememberUpdatedState (SnapshotStateKt). Writes schedule nothing.

fun <T> mutableStateOf(value: T): MutableState<T> = object : MutableState<T> {
    override var value: T = value
}

fun <T> mutableStateListOf(vararg elements: T): MutableList<T> = mutableListOf(*elements)

@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> = mutableStateOf(newValue)
