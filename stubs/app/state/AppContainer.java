package app.state;

/** Plain stand-in for the unidentified library type taken by PlayHistoryDao's unreached 3-argument constructor. */
public final class AppContainer {
}
