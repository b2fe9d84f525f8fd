package J;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose runtime's StaticProvidableCompositionLocal under its obfuscated name:
 * constructed with the default's factory; a is provides.
 */
public class U0 extends y_2 {
    public U0(Function0<?> defaultFactory) {
        super(defaultFactory);
    }

    /** provides */
    public final q0_2 a(Object value) {
        return new q0_2(this, value, true);
    }
}
