package modifier;

/** Stand-in for Compose ui's Modifier under the invented name modifier.ModifierHolder (ixmerio): the same modifier objects. */
public interface ModifierHolder extends app.modifier.ModifierHolder {
}
