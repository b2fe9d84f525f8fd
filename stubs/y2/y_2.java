package y2;

import kotlin.Unit;

/** Stand-in for kotlin.Unit under its obfuscated name: {@code a} is the instance. */
public final class y_2 {
    public static final Unit a = Unit.INSTANCE;
}
