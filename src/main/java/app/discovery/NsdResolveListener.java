/*
 * Turns one resolved mDNS service into a WiimDevice and merges it into the shared devices map. It
 * picks a host string and normalizes it. The label is the service name, or the host when the name
 * is blank. The source is tagged "mDNS " plus the service type, which sourcePriority then ranks.
 * Failed resolves are ignored.
 */
package app.discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;

import java.net.InetAddress;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui7.ScreensKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class NsdResolveListener implements NsdManager.ResolveListener {
    public final LinkedHashMap devices;

    public NsdResolveListener(LinkedHashMap devices) {
        this.devices = devices;
    }

    @Override
    public final void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {}

    @Override
    public final void onServiceResolved(NsdServiceInfo resolved) {
        // Prefer the first resolved address (API 34+), then the host's address, then its name.
        List<InetAddress> hostAddresses = Build.VERSION.SDK_INT >= 34 ? resolved.getHostAddresses() : Collections.emptyList();
        InetAddress address = CollectionsKt.firstOrNull(hostAddresses);
        // getHostAddress gives the numeric text form, such as 192.168.1.20.
        String host = address != null ? address.getHostAddress() : null;
        if (host == null) {
            InetAddress resolvedHost = resolved.getHost();
            host = resolvedHost != null ? resolvedHost.getHostAddress() : null;
            if (host == null) {
                // The last resort is the host's name instead of its address.
                InetAddress fallbackHost = resolved.getHost();
                host = fallbackHost != null ? fallbackHost.getHostName() : null;
            }
        }
        if (host == null) {
            return;
        }
        String normalized = ScreensKt.normalizeHost(host);
        // A host that does not normalize is dropped, and no device is added.
        if (normalized == null) {
            return;
        }
        String serviceName = resolved.getServiceName();
        String displayName = serviceName != null && !StringsKt.isBlank(serviceName) ? serviceName : normalized;
        // The lock is the map itself. Any other code reading or merging into this map must take
        // the same lock to see consistent entries.
        synchronized (devices) {
            DeviceDiscoveryHelper.mergeDevice(devices, new WiimDevice(normalized, displayName, "mDNS " + resolved.getServiceType()));
        }
    }
}
