// Stand-ins for kotlinx.serialization.json's types under their obfuscated names. Kotlin callers see
// the real types through these aliases; Java callers name the real types.
package l3

/** JsonObject */
typealias w_2 = kotlinx.serialization.json.JsonObject

/** JsonArray */
typealias e_2 = kotlinx.serialization.json.JsonArray

/** JsonElement */
typealias l_2 = kotlinx.serialization.json.JsonElement

/** JsonPrimitive */
typealias B_2 = kotlinx.serialization.json.JsonPrimitive
