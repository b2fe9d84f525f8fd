package a3

import kotlinx.coroutines.flow.MutableStateFlow

/** Stand-in for kotlinx.coroutines' MutableStateFlow(value) factory under an obfuscated name. */
object N_2 {
    @JvmStatic
    fun b(value: Any?): Z_2 = Z_2(MutableStateFlow(value))
}
