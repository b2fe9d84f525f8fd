package wrappers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import serial.ValueSerializer

/** Invented name for kotlinx.serialization.builtins' `.nullable`: the result hands every member on to the real nullable serializer. */
object Nullables {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun nullable(serializer: ValueSerializer): ValueSerializer =
        object : ValueSerializer, KSerializer<Any?> by ((serializer as KSerializer<Any>).nullable as KSerializer<Any?>) {}
}
