package g3;

/** Stand-in for kotlinx.serialization.KSerializer under its obfuscated name (also serial.ValueSerializer). */
public interface a_2 extends serial.ValueSerializer {
}
