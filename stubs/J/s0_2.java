package J;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose runtime's RecomposeScopeImpl under its obfuscated name: d is its block
 * (the restart lambda that endRestartGroup's caller assigns). The one scope class,
 * androidx.compose.runtime.RecomposeScopeImpl, is this type.
 */
public abstract class s0_2 extends runtime.ScopeUpdateScope {
    public Function2 d;
}
