package r;

/** Stand-in for Compose foundation's DefaultFlingBehavior under its obfuscated name (a parameter type only). */
public final class m_2 {
}
