package formatters;

import app.serial.Descriptor;
import kotlin.jvm.functions.Function1;

/** Plain stand-in for the R8 lambda `"name: serialName"` of the unreached app.serial copy. */
public final class ElementStringifier implements Function1<Object, Object> {
    private final Descriptor owner;

    public ElementStringifier(int kind, Descriptor owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object index) {
        int i = (Integer) index;
        return owner.getElementName(i) + ": " + owner.getElementDescriptor(i).getSerialName();
    }
}
