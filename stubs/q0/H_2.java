package q0;

import androidx.compose.ui.layout.MeasurePolicy;

/** Stand-in for Compose ui's MeasurePolicy under its obfuscated name: the same type. Nothing is measured. */
public interface H_2 extends MeasurePolicy {
}
