package app.modifierlocal;

/** Plain stand-in for Compose ui's ModifierLocalReadScope under the invented name: findLocal is ModifierLocal.current. */
public interface LocalReadScope {
    Object findLocal(ModifierLocalKey key);
}
