/*
 * Tag subtype with one shared instance, DEFAULT, built once when the class initializes.
 */
package app.serial;

import app.serialkind.Tag;

public final class SingletonTag extends Tag {

    public static final SingletonTag DEFAULT;

    static {
        DEFAULT = new SingletonTag(20);
    }

    public SingletonTag(int code) {
        super(code);
    }
}
