package app.fn;

import kotlin.jvm.functions.Function1;

/** Invented name for kotlin.jvm.functions.Function1: {@code apply} is invoke. */
public interface UnaryFn extends Function1<Object, Object> {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
