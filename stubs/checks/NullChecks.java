package checks;

/** Stand-in for kotlin.jvm.internal.Intrinsics under the invented name checks.NullChecks: checkNotNullParameter, checkNotNullValue (checkNotNullExpressionValue). */
public final class NullChecks {
    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
