package J;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose runtime's ProvidableCompositionLocal under its obfuscated name; the
 * locals of every name are this type.
 */
public abstract class y_2 extends ProvidableCompositionLocal<Object> {
    protected y_2(Function0<?> defaultFactory) {
        super((Function0<Object>) defaultFactory);
    }

    /** provides */
    public q0_2 a(Object value) {
        return new q0_2(this, value, true);
    }
}
