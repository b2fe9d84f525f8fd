package suppliers;

import kotlin.jvm.functions.Function0;

/** Plain stand-in for the R8 lambda `lazy { hashCodeImpl() }` of the unreached app.serial copy. */
public final class SerialHashSupplier implements Function0<Integer> {
    private final Object owner;

    public SerialHashSupplier(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public Integer invoke() {
        // The kind argument is ignored and the owner's identity hash is returned, not a hash
        // computed by the owner's hashCodeImpl.
        return System.identityHashCode(owner);
    }
}
