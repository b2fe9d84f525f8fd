package app.common;

/** Another invented name for the hash outlines; hands on to hashing.HashBuilder. */
public final class HashBuilder extends hashing.HashBuilder {
}
