package codecs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** Invented name for kotlinx.serialization.internal.StringSerializer: `INSTANCE` hands every member on to the real one. */
@Suppress("UNCHECKED_CAST")
object StringCodec : serial.ValueSerializer, KSerializer<Any?> by (String.serializer() as KSerializer<Any?>)
