package app.ui7;

import java.util.List;

/** Invented name for kotlin.collections.EmptyList: {@code INSTANCE} and {@code instance} are its instance. */
public final class EmptyListHolder {
    public static final List INSTANCE = z2.t_2.d;
    public static final List instance = z2.t_2.d;
}
