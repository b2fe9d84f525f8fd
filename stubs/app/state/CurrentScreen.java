package app.state;

/**
 * Plain stand-in for an unidentified type that the unreached 3-argument constructor of
 * app/cache/PlayHistoryDao.java takes; only the type.
 */
public class CurrentScreen {
}
