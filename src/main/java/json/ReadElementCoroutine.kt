package json

import kotlinx.serialization.json.JsonElement

/** Reads the next element for [reader], chosen by the lexer's next token. */
suspend fun DeepRecursiveScope<Unit, JsonElement>.readElement(reader: q_2): JsonElement {
    val lexer = reader.d as u_2
    // Tokens 0 and 1 both go to reader.e with a flag, and only token 6 receives this scope.
    return when (lexer.v().toInt()) {
        1 -> reader.e(true)
        0 -> reader.e(false)
        6 -> q_2.a(reader, this)
        8 -> reader.d()
        else -> u_2.o(lexer, "Can't begin reading element, unexpected token", 0, null, 6)
    }
}
