package l3

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Stand-in for kotlinx.serialization.json.Json (held): `a` is decodeFromString. */
class p_2(@JvmField val json: Json) {
    fun <T> a(deserializer: DeserializationStrategy<T>, string: String): T = json.decodeFromString(deserializer, string)
}
