package ui;

/** Stand-in for Compose ui's Modifier.Companion under the invented name ui.ModifierCompanion: INSTANCE is the empty Modifier. */
public interface ModifierCompanion extends V.l_2 {
    ModifierCompanion INSTANCE = androidx.compose.ui.Modifier.Companion;
}
