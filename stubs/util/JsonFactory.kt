package util

import kotlinx.serialization.json.Json

/** Invented name for kotlinx.serialization's `Json { builder }`; the result is held by the l3.p_2 stand-in. */
object JsonFactory {
    @JvmStatic
    fun create(builderAction: (Any?) -> Any?): l3.p_2 = l3.p_2(Json { builderAction(this) })
}
