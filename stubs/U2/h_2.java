package U2;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for MatchResult.groupValues' list: "" for a group that did not take part. */
public final class h_2 extends AbstractList<String> {
    public final List<String> values;

    public h_2(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
