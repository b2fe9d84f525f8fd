package G0;

/** Stand-in for Compose ui-text's GenericFontFamily under its obfuscated name. */
public class B_2 extends r_2 {
    public B_2(String name) {
        super(name, java.util.Collections.emptyList());
    }
}
