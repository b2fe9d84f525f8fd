package app.serialutil;

import app.serial.Descriptor;
import java.util.List;

/** Plain stand-in for kotlinx.serialization's internal compactArray, for the unreached app.serial copy. */
public final class DescriptorArrays {
    public static Descriptor[] toDescriptorArray(List descriptors) {
        return descriptors == null ? new Descriptor[0] : (Descriptor[]) descriptors.toArray(new Descriptor[0]);
    }
}
