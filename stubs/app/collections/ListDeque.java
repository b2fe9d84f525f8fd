package app.collections;

/** Invented name for kotlin.collections.ArrayDeque of doubles; hands on to the z2.j_2 stand-in. */
public final class ListDeque extends z2.j_2 {
}
