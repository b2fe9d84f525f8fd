package codecs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** Invented name for kotlinx.serialization.internal.LongSerializer: `INSTANCE` hands every member on to the real one. */
@Suppress("UNCHECKED_CAST")
object LongCodec : serial.ValueSerializer, KSerializer<Any?> by (Long.serializer() as KSerializer<Any?>)
