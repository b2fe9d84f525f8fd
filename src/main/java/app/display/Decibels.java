package app.display;

/**
 * Abstract and static-only, so it is not instantiated directly.
 */
public abstract class Decibels {

    /** Natural logarithm of 10. */
    public static final float LN10 = (float) Math.log(10);

}
