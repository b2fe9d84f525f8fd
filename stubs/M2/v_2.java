package M2;

/** Stand-in for kotlin.jvm.internal.Ref.ObjectRef (final, so held as a plain field) under its obfuscated name. */
public final class v_2 {
    public Object element;
}
