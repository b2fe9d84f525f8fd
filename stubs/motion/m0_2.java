package motion;

import kotlin.jvm.functions.Function1;

/** Plain stand-in for Compose animation-core's TwoWayConverterImpl under its obfuscated name: a converts to a vector, b back. */
public class m0_2 {
    public final Function1<Object, Object> a;
    public final Function1<Object, Object> b;

    public m0_2(Function1<Object, Object> a, Function1<Object, Object> b) {
        this.a = a;
        this.b = b;
    }
}
