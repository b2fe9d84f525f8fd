package e3

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Stand-in for kotlinx.coroutines.Dispatchers: `f` is IO. */
object d_2 {
    @JvmField
    val f: CoroutineDispatcher = Dispatchers.IO
}
