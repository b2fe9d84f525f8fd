package J;

import androidx.compose.runtime.MutableState;

/** Stand-in for Compose runtime's MutableState under its obfuscated name: the same state object. */
public interface j0_2 extends MutableState<Object> {
    @Override
    Object getValue();
}
