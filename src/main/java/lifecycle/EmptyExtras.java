/*
 * Exposes one static instance, created with kind 1 when the class loads.
 */
package lifecycle;

import androidx.lifecycle.q_2;

public final class EmptyExtras extends q_2 {
    public static final EmptyExtras empty = new EmptyExtras(1);

    public EmptyExtras(int kind) {
        super(kind);
    }
}
