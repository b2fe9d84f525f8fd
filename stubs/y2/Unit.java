package y2;

/**
 * Stand-in for kotlin.Unit under the invented name y2.Unit: INSTANCE and a are its one value. (The
 * code only returns it from lambdas whose result nobody reads.)
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
