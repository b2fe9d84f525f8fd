package V;

/**
 * Stand-in for Compose ui's Modifier under the name V.Modifier (ui6): the name above every other
 * modifier name, so any modifier passes as it. androidx.compose.ui.Modifier is this type.
 */
public interface Modifier {
}
