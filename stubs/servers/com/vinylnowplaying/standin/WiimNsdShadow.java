// Robolectric shadow of android.net.nsd.NsdManager, for the tests and the start only (register it
// with @Config(shadows = WiimNsdShadow.class)): mDNS browsing for the stand-in WiiM player's
// service type finds the player, and resolving it gives its LAN address and HTTPS port, read from
// the record WiimServer publishes (WiimServer.MDNS_PROPERTY). Callbacks come on the main looper,
// as the platform's do. Everything else is Robolectric's ShadowNsdManager.
package com.vinylnowplaying.standin;

import android.net.Network;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNsdManager;

@Implements(NsdManager.class)
public class WiimNsdShadow extends ShadowNsdManager {
    @Implementation(maxSdk = Build.VERSION_CODES.S_V2)
    @Override
    protected void discoverServices(String serviceType, int protocolType, NsdManager.DiscoveryListener listener) {
        super.discoverServices(serviceType, protocolType, listener);
        announce(serviceType, listener);
    }

    /**
     * The found callback from announce ignores the executor and goes to the main looper, while the
     * platform delivers this overload's callbacks on the given executor.
     */
    @Implementation(minSdk = Build.VERSION_CODES.TIRAMISU)
    @Override
    protected void discoverServices(String serviceType, int protocolType, Network network, Executor executor,
                                    NsdManager.DiscoveryListener listener) {
        super.discoverServices(serviceType, protocolType, network, executor, listener);
        announce(serviceType, listener);
    }

    @Implementation
    @Override
    protected void resolveService(NsdServiceInfo serviceInfo, NsdManager.ResolveListener listener) {
        // Only the one player named in the system property resolves; any other service fails at
        // once with FAILURE_INTERNAL_ERROR, while the platform resolves any service found on the
        // network.
        String[] player = player();
        if (player == null || !player[0].equals(serviceInfo.getServiceName())) {
            post(() -> listener.onResolveFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR));
            return;
        }
        NsdServiceInfo resolved = info(player);
        try {
            InetAddress address = InetAddress.getByName(player[2]);
            resolved.setHost(address);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                resolved.setHostAddresses(List.of(address));
            }
        } catch (UnknownHostException e) {
            post(() -> listener.onResolveFailed(serviceInfo, NsdManager.FAILURE_INTERNAL_ERROR));
            return;
        }
        resolved.setPort(Integer.parseInt(player[3]));
        post(() -> listener.onServiceResolved(resolved));
    }

    private static void announce(String serviceType, NsdManager.DiscoveryListener listener) {
        String[] player = player();
        if (player != null && bare(serviceType).equals(bare(player[1]))) {
            NsdServiceInfo found = info(player);
            post(() -> listener.onServiceFound(found));
        }
    }

    /** name, type, host, port of the running stand-in player, or null. */
    private static String[] player() {
        String record = System.getProperty(WiimServer.MDNS_PROPERTY);
        return record == null ? null : record.split("\t");
    }

    private static NsdServiceInfo info(String[] player) {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName(player[0]);
        // The platform reports found types with a trailing dot.
        info.setServiceType(bare(player[1]) + ".");
        return info;
    }

    private static String bare(String serviceType) {
        String type = serviceType.trim();
        if (type.endsWith(".local.")) {
            type = type.substring(0, type.length() - ".local.".length());
        }
        return type.endsWith(".") ? type.substring(0, type.length() - 1) : type;
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
