package T2;

import kotlin.sequences.Sequence;

/** Stand-in for kotlin.sequences.Sequence under its obfuscated name. */
public interface i_2 extends Sequence<Object> {
}
