/*
 * Immutable value for one discovered device, with host, display name and source text. Equality,
 * hashing and toString cover all three fields. Discovery maps key devices by host alone, so values
 * with the same host but different names or sources share one entry.
 */
package app.discovery;

import java.util.Objects;

/**
 * A discovered Wiim device. `host` is the normalized host, `name` is a friendly label
 * (service name or SSDP server header where available, else the host) and `source`
 * records which discovery method found it.
 */
public final class WiimDevice {
    public final String host;
    public final String name;
    public final String source;

    public WiimDevice(String host, String name, String source) {
        this.host = host;
        this.name = name;
        this.source = source;
    }

    /**
     * Copies host and source and replaces only the name. This lets mergeDevice keep a better label
     * without changing the source ranking.
     */
    public static WiimDevice withName(WiimDevice device, String name) {
        return new WiimDevice(device.host, name, device.source);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WiimDevice)) {
            return false;
        }
        WiimDevice other = (WiimDevice) o;
        if (!Objects.equals(host, other.host)) {
            return false;
        }
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(source, other.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All three fields must be non-null, and the discovery code always passes a string for
        // each.
        int result = (host.hashCode() * 31 + name.hashCode()) * 31;
        return source.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("WiimDevice(host=").append(host).append(", name=").append(name)
                .append(", source=").append(source).append(")").toString();
    }
}
