package t;

import androidx.compose.foundation.layout.Arrangement;

/** Stand-in for Compose foundation's Arrangement.Horizontal under its obfuscated name. */
public interface f_2 extends Arrangement.Horizontal {
}
