package J;

import androidx.compose.runtime.DisposableEffectImpl;

/** Stand-in for Compose runtime's DisposableEffectImpl under its obfuscated name: the remembered effect (a Function1 of the DisposableEffectScope). */
public class G_2 extends DisposableEffectImpl {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public G_2(kotlin.jvm.functions.Function1 effect) {
        super(effect);
    }
}
