package J;

import androidx.compose.runtime.MutableIntState;

/** Stand-in for Compose runtime's MutableIntState under its obfuscated name: g/i are get/setIntValue. */
public interface g0_2 extends MutableIntState {
    default int g() {
        return getIntValue();
    }

    default void i(int value) {
        setIntValue(value);
    }
}
