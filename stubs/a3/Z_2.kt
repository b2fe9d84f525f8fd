package a3

import kotlinx.coroutines.flow.MutableStateFlow

/** Stand-in for kotlinx.coroutines' StateFlowImpl: `m(expect, update)` is updateState (null expect sets it). */
class Z_2(private val state: MutableStateFlow<Any?>) : MutableStateFlow<Any?> by state {
    fun m(expect: Any?, update: Any?): Boolean =
        if (expect == null) { state.value = update; true } else state.compareAndSet(expect, update)
}
