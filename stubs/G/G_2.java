package G;

/**
 * Stand-in for kotlin's PropertyReference0Impl under an R8-merged name: (0, flags, owner class,
 * receiver, name, signature), as the ui7 LazyList builds `itemProviderState::value`.
 */
public final class G_2 extends kotlin.jvm.internal.PropertyReference0Impl implements S2.c_2 {
    public G_2(int kind, int flags, Class<?> owner, Object receiver, String name, String signature) {
        super(receiver, owner, name, signature, 0);
    }
}
