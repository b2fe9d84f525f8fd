package androidx.compose.runtime.saveable

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Plain stand-in for Compose runtime-saveable's SaveableStateRegistry: only consumeRestored. */
interface SaveableStateRegistry {
    fun consumeRestored(key: String): Any?
}

/** Plain stand-in for LocalSaveableStateRegistry: none is provided. */
val LocalSaveableStateRegistry: ProvidableCompositionLocal<SaveableStateRegistry?> = staticCompositionLocalOf { null }
