package app.layout;

/** Stand-in for Compose foundation's Arrangement under the invented name: Top. */
public final class Arrangements {
    public static final t.d_2 Top = t.j_2.b;
}
