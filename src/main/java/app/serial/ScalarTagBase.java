/*
 * Abstract Tag subtype for scalar tags that only forwards its code.
 */
package app.serial;

import app.serialkind.Tag;

public abstract class ScalarTagBase extends Tag {

    public ScalarTagBase(int code) {
        super(code);
    }
}
