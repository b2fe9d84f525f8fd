package j2;

/** Stand-in for an R8-renamed Compose runtime type read only into an unused local (ui7 LazyList). */
public interface e_2 {
}
