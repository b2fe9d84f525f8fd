package common;

import app.modifierlocal.ModifierLocalKey;

/** Plain stand-in for Compose ui's ModifierLocalMap under the invented name common.LocalMapBase: contains and get by key; the int is R8's merged-constructor tag. */
public abstract class LocalMapBase {
    public final int tag;

    public LocalMapBase(int tag) {
        this.tag = tag;
    }

    public abstract boolean contains(ModifierLocalKey key);

    public abstract Object get(ModifierLocalKey key);
}
