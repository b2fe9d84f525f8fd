package runtime;

/**
 * Plain stand-in for Compose runtime's throwIllegalStateException(message) (PreconditionsKt);
 * only the illegalState the unreached pop in app/cache/ReleaseCacheDao.java calls.
 */
public final class Errors {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
