package app.state;

/** Plain stand-in for the unidentified library type taken by NetworkWatcher's unreached 3-argument constructor. */
public final class AppContainer {
}
