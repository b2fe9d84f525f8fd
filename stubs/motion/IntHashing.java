package motion;

/** Invented name for the int hash outline; hands on to hashing.HashBuilder. */
public final class IntHashing extends hashing.HashBuilder {
}
