package l3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** Stand-in for kotlinx.serialization.json's JsonElementSerializer: `a` is the instance. */
object n_2 {
    @JvmField
    val a: KSerializer<JsonElement> = JsonElement.serializer()
}
