package L2;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under the invented name L2.Function0: the same type,
 * and also L2.a_2 (its b is invoke), so a Function0 of this name passes where L2.a_2 is asked for.
 */
public interface Function0 extends a_2 {
    @Override
    Object invoke();

    @Override
    default Object b() {
        return invoke();
    }
}
