package T2;

import java.util.List;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stand-in for kotlin.sequences.SequencesKt under its obfuscated name. */
public final class k_2 {
    /** toList */
    public static List N0(Sequence<?> sequence) {
        return SequencesKt.toList(sequence);
    }
}
