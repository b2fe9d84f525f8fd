/*
 * Two display styles, with a shared ListeningStats instance attached as a static field.
 */
package app.display;

public enum VisualStyle {
    BARS,
    SEGMENTED;

    public static final ListeningStats holder = new ListeningStats();
}
