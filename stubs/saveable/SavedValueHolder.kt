package saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver

/**
 * Plain stand-in for Compose runtime-saveable's SaveableHolder: keeps the value and the inputs
 * it was made for.
 */
class SavedValueHolder<T>(
    private var saver: Saver<T, Any>,
    private var registry: SaveableStateRegistry?,
    private var key: String,
    var value: T,
    var inputs: Array<out Any?>,
) {
    /**
     * Stores only; Compose's holder re-registers its provider with registry.
     */
    fun update(saver: Saver<T, Any>, registry: SaveableStateRegistry?, key: String, value: T, inputs: Array<out Any?>) {
        this.saver = saver
        this.registry = registry
        this.key = key
        this.value = value
        this.inputs = inputs
    }
}
