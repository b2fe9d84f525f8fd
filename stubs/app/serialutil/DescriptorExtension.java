package app.serialutil;

import java.util.Set;

/** Plain stand-in for kotlinx.serialization's internal CachedNames (serialNames), for the unreached app.serial copy. */
public interface DescriptorExtension {
    Set getElementNameSet();
}
