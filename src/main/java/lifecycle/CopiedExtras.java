/*
 * Builds a q_2 with argument 1, then copies every entry of initialExtras.a into its own a map;
 * initialExtras must be non-null.
 */
package lifecycle;

import androidx.lifecycle.q_2;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class CopiedExtras extends q_2 {
    public CopiedExtras(q_2 initialExtras) {
        super(1);
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        ((LinkedHashMap) this.a).putAll((LinkedHashMap) initialExtras.a);
    }
}
