package l3

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/** Stand-in for kotlinx.serialization.json's JsonElementKt: `c` is jsonObject, `b` is contentOrNull. */
object m_2 {
    @JvmStatic
    fun c(element: JsonElement): JsonObject = element.jsonObject

    @JvmStatic
    fun b(primitive: JsonPrimitive): String? = primitive.contentOrNull
}
