/*
 * Decodes JSON string-array columns. Whitespace-only text is treated as empty without parsing, and
 * well-formed input such as ["a","b"] gives [a, b].
 */
@file:JvmName("AppUtils")

package app.util

import kotlinx.serialization.json.Json

private val lenientJson = Json { ignoreUnknownKeys = true }

/** A JSON array of strings as stored in a column; null or unreadable text gives an empty list. */
fun parseStringList(text: String?): List<String> =
    if (text.isNullOrBlank()) emptyList() else runCatching { lenientJson.decodeFromString<List<String>>(text) }.getOrDefault(emptyList())
