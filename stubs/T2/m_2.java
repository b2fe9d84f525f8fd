package T2;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.collections.IndexingIterable under its obfuscated name. */
public final class m_2 implements Iterable<Object> {
    private final Function0<Iterator<Object>> iteratorFactory;

    /**
     * The kind argument is ignored.
     */
    public m_2(int kind, Function0<Iterator<Object>> iteratorFactory) {
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator<Object> iterator() {
        return new b_2(iteratorFactory.invoke());
    }
}
