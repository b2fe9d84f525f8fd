package y2;

import kotlin.ResultKt;

/** Stand-in for kotlin.ResultKt under its obfuscated name: {@code e} is throwOnFailure. */
public final class a_2 {
    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
