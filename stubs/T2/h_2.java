package T2;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Stand-in for kotlin's TransformingSequence (source {@code c}, transformer {@code b}) and, merged
 * under the same name, GeneratorSequence (first value {@code c}, next value {@code b}).
 */
public final class h_2 implements i_2 {
    public final Object c;
    public final Object b;

    public h_2(Object c, Object b) {
        this.c = c;
        this.b = b;
    }

    @Override
    public Iterator<Object> iterator() {
        @SuppressWarnings("unchecked")
        Function1<Object, Object> step = (Function1<Object, Object>) b;
        if (c instanceof Function0 first) {
            // The seed is computed when the iterator is made, not lazily on the first hasNext as
            // in Kotlin's.
            return SequencesKt.generateSequence(first.invoke(), step).iterator();
        }
        return SequencesKt.map((Sequence<Object>) c, step).iterator();
    }
}
