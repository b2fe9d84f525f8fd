/*
 * Receives Android NSD browse callbacks and decides which found services to resolve. Each accepted
 * service gets a new NsdResolveListener, which merges the resolved device into the shared devices
 * map. Matching runs on one lower-cased "name type" string, so a hint in either field counts.
 * Start, stop, loss and failure callbacks do nothing, so a lost service stays in the map.
 */
package app.discovery;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Browse mDNS services for devices that advertise themselves as LinkPlay. A service
 * is resolved when its type is `_linkplay._tcp` or when its name or type mentions a
 * known LinkPlay/Wiim brand.
 */
public final class NsdDiscoveryListener implements NsdManager.DiscoveryListener {
    public final NsdManager nsdManager;
    /**
     * Host-keyed map that is also handed to every resolve listener, which locks it before merging.
     */
    public final LinkedHashMap devices;

    public NsdDiscoveryListener(NsdManager nsdManager, LinkedHashMap devices) {
        this.nsdManager = nsdManager;
        this.devices = devices;
    }

    @Override
    public final void onStartDiscoveryFailed(String serviceType, int errorCode) {}

    @Override
    public final void onStopDiscoveryFailed(String serviceType, int errorCode) {}

    @Override
    public final void onDiscoveryStarted(String serviceType) {}

    @Override
    public final void onDiscoveryStopped(String serviceType) {}

    @Override
    public final void onServiceLost(NsdServiceInfo serviceInfo) {}

    @Override
    public final void onServiceFound(NsdServiceInfo serviceInfo) {
        String serviceName = serviceInfo.getServiceName();
        String serviceType = serviceInfo.getServiceType();
        // A null name or type becomes empty text. For example, name "WiiM Mini" with type
        // "_http._tcp." gives "wiim mini _http._tcp.".
        String haystack = ((serviceName == null ? "" : serviceName) + " " + (serviceType == null ? "" : serviceType))
                .toLowerCase(Locale.ROOT);
        // Strict accept: `_linkplay._tcp` is the canonical LinkPlay service. Loose
        // accept: a service that mentions a known LinkPlay/Wiim brand.
        boolean strictMatch = StringsKt.contains(haystack, "_linkplay._tcp", false);
        if (!strictMatch) {
            // Hints are checked in order and the first hit ends the scan. "wiim" already matches
            // inside "wiimu".
            List<String> hints = CollectionsKt.listOf("wiim", "linkplay", "wiimu", "arylic");
            boolean brandMatch = false;
            for (String hint : hints) {
                if (StringsKt.contains(haystack, hint, false)) {
                    brandMatch = true;
                    break;
                }
            }
            if (!brandMatch) return;
        }
        // Each resolve call gets its own new listener, because NsdManager rejects a listener that
        // is already in use.
        nsdManager.resolveService(serviceInfo, new NsdResolveListener(devices));
    }
}
