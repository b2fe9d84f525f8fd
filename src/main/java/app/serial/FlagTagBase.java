/*
 * Abstract Tag subtype that only forwards its code to Tag.
 */
package app.serial;

import app.serialkind.Tag;

public abstract class FlagTagBase extends Tag {

    public FlagTagBase(int code) {
        super(code);
    }
}
