/*
 * Builds lazy-list item keys from the kind fixed at construction. invoke switches on that kind on
 * every call, so one instance always produces one family of keys.
 */
package app.valuefn;

import app.display.CreditLine;

import kotlin.jvm.functions.Function1;

/**
 * The lazy-list keys of the notes panel, chosen by kind: 26 keys a credit row by its name and
 * roles, 27 keys a lyric line by its index.
 */
public final class ValueFunction implements Function1 {
    public final int kind;

    public ValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 26: {
                CreditLine credit = (CreditLine) value;
                return "credit:" + credit.name + "|" + credit.roles;
            }
            case 27:
                // Any value is turned into text; an index of 3 gives line:3.
                return "line:" + value;
            default:
                // An unsupported kind fails at the first invoke, not at construction.
                throw new IllegalStateException("No key function of kind " + kind);
        }
    }
}
