package app.core;

import kotlin.Unit;

/** Invented name for kotlin.Unit: INSTANCE is the instance. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
