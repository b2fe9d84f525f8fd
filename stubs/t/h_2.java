package t;

import androidx.compose.foundation.layout.Arrangement;

/** Stand-in for Compose foundation's Arrangement.Vertical under its obfuscated name. */
public interface h_2 extends Arrangement.Vertical {
}
