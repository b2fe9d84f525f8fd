package q;

/** Plain stand-in for Compose foundation's ContextMenuScope under its obfuscated name. */
public class n_2 {
}
