package M2;

/** Stand-in for kotlin.jvm.internal.Intrinsics under the invented name M2.Intrinsics: a is areEqual. */
public final class Intrinsics {
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
