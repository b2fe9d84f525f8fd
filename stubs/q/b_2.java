package q;

/** Plain stand-in for Compose foundation's ContextMenuColors under its obfuscated name (kept, not used). */
public class b_2 {
}
