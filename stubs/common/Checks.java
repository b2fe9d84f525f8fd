package common;

/** Stand-in for Compose ui's throwIllegalStateException / throwIllegalArgumentException under the invented name: failCheck, failPrecondition. */
public final class Checks {
    public static void failCheck(String message) {
        throw new IllegalStateException(message);
    }

    public static void failPrecondition(String message) {
        throw new IllegalArgumentException(message);
    }
}
