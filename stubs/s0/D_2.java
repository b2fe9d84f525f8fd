package s0;

/** Plain stand-in for Compose ui's LayoutNode under its obfuscated name (no members are used). */
public class D_2 {
}
