package app.fn;

/** Stand-in for kotlin.jvm.functions.Function1 under the invented name app.fn.VectorToValueConverter: convert is invoke. */
public interface VectorToValueConverter extends kotlin.jvm.functions.Function1<Object, Object> {
    Object convert(Object value);

    @Override
    default Object invoke(Object value) {
        return convert(value);
    }
}
