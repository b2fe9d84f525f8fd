package k3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** Stand-in for kotlinx.serialization.internal.IntSerializer: `a` is the instance, handing every member on to the real one. */
@Suppress("UNCHECKED_CAST")
class B_2 private constructor() : g3.a_2, KSerializer<Any?> by (Int.serializer() as KSerializer<Any?>) {
    companion object {
        @JvmField
        val a = B_2()
    }
}
