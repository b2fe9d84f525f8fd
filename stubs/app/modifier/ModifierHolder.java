package app.modifier;

/** Stand-in for Compose ui's Modifier under the invented name app.modifier.ModifierHolder (ui6): the same modifier objects. */
public interface ModifierHolder extends androidx.compose.ui.Modifier {
}
