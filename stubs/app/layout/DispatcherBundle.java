package app.layout;

/**
 * Plain stand-in for an unidentified type that the unreached 3-argument constructor of
 * app/cache/PlayHistoryDao.java takes (probably a holder of coroutine dispatchers); only the type.
 */
public class DispatcherBundle {
}
