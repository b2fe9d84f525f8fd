package D;

/** Plain stand-in for an obfuscated icon/painter type of Compose foundation's context menu (kept, not drawn). */
public class w_2 {
}
