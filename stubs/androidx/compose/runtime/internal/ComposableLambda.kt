package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.ComposerImpl

/*
 * Stand-ins for Compose runtime's ComposableLambda, ComposableLambdaImpl and ComposableLambdaKt: a
 * composable lambda object that runs its block in a restart group of its own, so it can be
 * recomposed alone; updating the block invalidates the scopes that ran it.
 */

/** Stand-in for ComposableLambda: invoke with the composer and changed flags after the parameters. */
interface ComposableLambda :
    Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>

/** Stand-in for ComposableLambdaImpl. */
open class ComposableLambdaImpl(
    @JvmField val key: Int,
    @JvmField val tracked: Boolean,
    block: Any?,
) : ComposableLambda {
    @JvmField var _block: Any? = block
    private val scopes = ArrayList<RecomposeScopeImpl>()

    /** Stand-in for update(block): a new block invalidates the scopes that ran the old one. */
    fun update(block: Any?) {
        if (_block !== block) {
            val hadBlock = _block != null
            _block = block
            if (hadBlock && tracked) {
                val live = scopes.filter { !it.released }
                scopes.clear()
                scopes.addAll(live)
                for (s in live) s.invalidate()
            }
        }
    }

    private fun track(composer: Composer) {
        // Scopes are recorded here even when tracked is false; Compose records a reading scope
        // only for a tracked lambda.
        val scope = composer.recomposeScope as? RecomposeScopeImpl ?: return
        if (scopes.none { it === scope }) scopes.add(scope)
    }

    private fun dirty(composer: Composer, changed: Int, slot: Int): Int =
        changed or ((if (composer.changed(this)) 0b10 else 0b01) shl (slot * 3 + 1))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = (c as Composer).startRestartGroup(key)
        track(composer)
        val ch = (changed as Number).toInt()
        val result = Lambdas.invoke(_block, composer, dirty(composer, ch, 0))
        composer.endRestartGroup().updateScope { nc, _ -> invoke(nc, ch or 1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, c: Any?, changed: Any?): Any? {
        val composer = (c as Composer).startRestartGroup(key)
        track(composer)
        val ch = (changed as Number).toInt()
        val result = Lambdas.invoke(_block, p1, composer, dirty(composer, ch, 1))
        composer.endRestartGroup().updateScope { nc, _ -> invoke(p1, nc, ch or 1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?): Any? {
        val composer = (c as Composer).startRestartGroup(key)
        track(composer)
        val ch = (changed as Number).toInt()
        val result = Lambdas.invoke(_block, p1, p2, composer, dirty(composer, ch, 2))
        composer.endRestartGroup().updateScope { nc, _ -> invoke(p1, p2, nc, ch or 1) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?): Any? {
        // This is the widest form: a block with more than three parameters besides composer and
        // changed cannot be invoked here, whereas Compose's ComposableLambda takes up to eighteen.
        val composer = (c as Composer).startRestartGroup(key)
        track(composer)
        val ch = (changed as Number).toInt()
        val result = Lambdas.invoke(_block, p1, p2, p3, composer, dirty(composer, ch, 3))
        composer.endRestartGroup().updateScope { nc, _ -> invoke(p1, p2, p3, nc, ch or 1) }
        return result
    }
}

/** Stand-in for ComposableLambdaKt: the compiled forms that make composable lambdas. */
object ComposableLambdaKt {
    /** Stand-in for rememberComposableLambda(key, tracked, block, composer). */
    @JvmStatic
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): composable.ComposeCallback {
        val v = composer.rememberedValue()
        if (v === Composer.Empty || v !is composable.ComposeCallback) {
            val value = composable.ComposeCallback(key, block, tracked)
            composer.updateRememberedValue(value)
            return value
        }
        v.update(block)
        return v
    }

    /** The form the code calls: (key, block, composer), tracked. */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): composable.ComposeCallback =
        rememberComposableLambda(key, true, block, composer)

    /** Stand-in for composableLambda(composer, key, tracked, block). */
    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): composable.ComposeCallback =
        rememberComposableLambda(key, tracked, block, composer)

    /** Stand-in for composableLambdaInstance(key, tracked, block). */
    @JvmStatic
    fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): composable.ComposeCallback =
        composable.ComposeCallback(key, block, tracked)
}
