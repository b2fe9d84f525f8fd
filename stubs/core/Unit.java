package core;

/** Stand-in for kotlin.Unit under the invented name core.Unit: INSTANCE is its one value (returned from lambdas whose result nobody reads). */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
