package a3

import kotlinx.coroutines.flow.StateFlow

/** Stand-in for kotlinx.coroutines' ReadonlyStateFlow (asStateFlow) under an obfuscated name. */
class I_2(state: StateFlow<Any?>) : StateFlow<Any?> by state
