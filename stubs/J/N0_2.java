package J;

/** Stand-in for an R8-merged Compose runtime class: field a is read only into an unused local (ui7 LazyList). */
public final class N0_2 {
    public static final j2.e_2 a = null;
}
