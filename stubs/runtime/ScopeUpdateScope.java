package runtime;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose runtime's ScopeUpdateScope under the invented name runtime.ScopeUpdateScope:
 * updateBlock is the field updateScope(block) writes. The one scope class,
 * androidx.compose.runtime.RecomposeScopeImpl, is this type too.
 */
public abstract class ScopeUpdateScope implements androidx.compose.runtime.ScopeUpdateScope {
    /** The restart lambda (Composer, changed) -> Unit; assigning it is updateScope. */
    public Function2 updateBlock;
}
