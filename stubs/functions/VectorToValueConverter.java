package functions;

/** Stand-in for kotlin.jvm.functions.Function1 under the invented name functions.VectorToValueConverter: applyLayer is invoke. */
public interface VectorToValueConverter extends kotlin.jvm.functions.Function1<Object, Object> {
    Object applyLayer(Object value);

    @Override
    default Object invoke(Object value) {
        return applyLayer(value);
    }
}
