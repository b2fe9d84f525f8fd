/*
 * Coroutine body that runs an SSDP search while holding a Wi-Fi multicast lock, since Android
 * filters incoming multicast on Wi-Fi unless such a lock is held. It first searches for UPnP media
 * renderers and, only if that finds nothing, repeats with ssdp:all on a shorter timeout, merging
 * both into one host-keyed map. The lock is released on the return path and the exception path
 * alike, and the WiimDevice values come back as a list.
 */
package app.discovery;

import android.net.wifi.WifiManager;

import java.util.LinkedHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/**
 * Runs the SSDP search while holding a Wi-Fi multicast lock and returns the devices found.
 */
public final class MulticastLockScan extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final WiimDiscoverer discoverer;
    public final long timeoutMs;

    public MulticastLockScan(WiimDiscoverer discoverer, long timeoutMs, Continuation completion) {
        super(2, completion);
        this.discoverer = discoverer;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MulticastLockScan) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MulticastLockScan scan = new MulticastLockScan(this.discoverer, this.timeoutMs, completion);
        scan.scope = value;
        return (Continuation) scan;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WifiManager wifiManager;
        WifiManager.MulticastLock wifiLock = null;
        // Without a WifiManager the scan still runs, just with no lock.
        wifiManager = this.discoverer.application.getApplicationContext().getSystemService(WifiManager.class);
        if (wifiManager != null) {
            wifiLock = wifiManager.createMulticastLock("vinyl-wiim-ssdp");
            if (wifiLock != null) {
                // The lock is not reference counted, so a single release drops it however many
                // times acquire ran.
                wifiLock.setReferenceCounted(false);
                wifiLock.acquire();
            }
        }
        LinkedHashMap devices = new LinkedHashMap();
        try {
            WiimDiscoverer.sendSsdpSearch(this.discoverer, this.timeoutMs, "urn:schemas-upnp-org:device:MediaRenderer:1", devices);
            if (devices.isEmpty()) {
                // The fallback timeout is half the original but never under 800 ms. For example,
                // 3000 becomes 1500 and 1000 becomes 800.
                WiimDiscoverer.sendSsdpSearch(this.discoverer, RangesKt.coerceAtLeast(this.timeoutMs / 2, 800L), "ssdp:all", devices);
            }
            if (wifiLock != null) {
                try {
                    // The isHeld check skips a lock that is already gone. Any error from release
                    // is swallowed so it cannot replace the result.
                    if (wifiLock.isHeld()) {
                        wifiLock.release();
                    }
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
            // LinkedHashMap keeps insertion order, so the list follows the order of first
            // discovery.
            return CollectionsKt.toList(devices.values());
        } catch (Throwable th3) {
            if (wifiLock != null) {
                try {
                    if (wifiLock.isHeld()) {
                        wifiLock.release();
                    }
                } catch (Throwable th4) {
                    ResultKt.createFailure(th4);
                }
            }
            // The lock is released first, then the original exception is rethrown unchanged.
            throw th3;
        }
    }
}
