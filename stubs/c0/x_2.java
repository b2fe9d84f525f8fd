package c0;

/** Stand-in for Compose ui-graphics' GraphicsContext under its obfuscated name (LocalGraphicsContext gives null). */
public interface x_2 {
}
