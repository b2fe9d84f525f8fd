package ui;

/** Stand-in for Compose ui's Modifier under the invented name ui.ModifierHolder (selronix): the same modifier objects. */
public interface ModifierHolder extends modifier.ModifierHolder {
}
