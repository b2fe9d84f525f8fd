package J;

import androidx.compose.runtime.State;

/** Stand-in for Compose runtime's State under its obfuscated name: the same state object. */
public interface T0_2 extends State<Object> {
}
