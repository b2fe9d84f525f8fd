package functions;

/**
 * Stand-in for kotlin.jvm.functions.Function0 under the invented name functions.VoidCallback: run is
 * invoke.
 */
public interface VoidCallback extends kotlin.jvm.functions.Function0<Object> {
    Object run();

    @Override
    default Object invoke() {
        return run();
    }
}
