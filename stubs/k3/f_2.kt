package k3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** Stand-in for kotlinx.serialization.internal.BooleanSerializer: `a` is the instance, handing every member on to the real one. */
@Suppress("UNCHECKED_CAST")
class f_2 private constructor() : g3.a_2, KSerializer<Any?> by (Boolean.serializer() as KSerializer<Any?>) {
    companion object {
        @JvmField
        val a = f_2()
    }
}
