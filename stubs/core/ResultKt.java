package core;

/** Stand-in for kotlin.ResultKt under the invented name core.ResultKt: throwOnFailure, createFailure. */
public final class ResultKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
