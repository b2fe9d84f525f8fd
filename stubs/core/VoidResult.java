package core;

import kotlin.Unit;

/** Invented name for kotlin.Unit: {@code INSTANCE} is the instance. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
