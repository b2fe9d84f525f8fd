package M2;

/**
 * Stand-in for kotlin.jvm.internal.Ref.LongRef under the invented name M2.LongRef: the mutable long
 * a lambda captures; d is its element.
 */
public final class LongRef {
    public long d;
}
