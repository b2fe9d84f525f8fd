package app.modifierlocal;

/** Plain stand-in for Compose ui's ModifierLocalProvider under the invented name: its key and value. */
public interface LocalProvider {
    ModifierLocalKey getKey();

    Object getValue();
}
