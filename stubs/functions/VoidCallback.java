package functions;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under the invented name functions.VoidCallback: run is
 * invoke. It is also L2.a_2 (its b is run), so a VoidCallback passes where L2.a_2 is asked for.
 */
public interface VoidCallback extends kotlin.jvm.functions.Function0<Object>, L2.a_2 {
    Object run();

    @Override
    default Object b() {
        return run();
    }

    @Override
    default Object invoke() {
        return run();
    }
}
