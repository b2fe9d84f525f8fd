package androidx.compose.runtime.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Helper of the stand-in: calls a function object with N arguments by its Java FunctionN
 * interface. (Kotlin's own function-type checks read only the first FunctionN a class implements,
 * so they refuse a ComposableLambda, which is all of them.)
 */
public final class Lambdas {
    private Lambdas() {
    }

    @SuppressWarnings("unchecked")
    public static Object invoke(Object f, Object... args) {
        switch (args.length) {
            case 0:
                return ((Function0<Object>) f).invoke();
            case 1:
                return ((Function1<Object, Object>) f).invoke(args[0]);
            case 2:
                return ((Function2<Object, Object, Object>) f).invoke(args[0], args[1]);
            case 3:
                return ((Function3<Object, Object, Object, Object>) f).invoke(args[0], args[1], args[2]);
            case 4:
                return ((Function4<Object, Object, Object, Object, Object>) f).invoke(args[0], args[1], args[2], args[3]);
            case 5:
                return ((Function5<Object, Object, Object, Object, Object, Object>) f).invoke(args[0], args[1], args[2], args[3], args[4]);
            default:
                throw new IllegalArgumentException("too many arguments: " + args.length);
        }
    }
}
