package J;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidedValue;

/** Stand-in for Compose runtime's ProvidedValue under its obfuscated name: the same class. */
public class q0_2 extends ProvidedValue<Object> {
    public q0_2(CompositionLocal<?> local, Object value, boolean canOverride) {
        super((CompositionLocal<Object>) local, value, canOverride);
    }
}
