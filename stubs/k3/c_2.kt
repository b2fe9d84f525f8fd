package k3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** Stand-in for kotlinx.serialization.internal.ArrayListSerializer(element): hands every member on to the real one. */
@Suppress("UNCHECKED_CAST")
class c_2(element: KSerializer<*>) :
    g3.a_2, KSerializer<Any?> by (ListSerializer(element as KSerializer<Any?>) as KSerializer<Any?>)
