/*
 * Fixed set of navigation destinations; declaration order sets each constant's ordinal.
 */
package app.selronix;

/**
 * The screens the navigation rail switches between. Settings and Log are reached from the rail's
 * Settings item and from each other (NavTabSelector kinds 0, 1 and 4).
 */
public enum Screen {
    Now,
    History,
    Settings,
    Log
}
