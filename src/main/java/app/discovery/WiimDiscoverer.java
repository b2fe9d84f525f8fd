/*
 * Runs one SSDP search round. It multicasts an M-SEARCH request, reads UDP replies until a
 * deadline, and merges each LinkPlay reply into a caller-owned, host-keyed map through
 * DeviceDiscoveryHelper. MulticastLockScan calls sendSsdpSearch while holding a multicast lock,
 * using the Application kept here to reach the Wi-Fi service. The socket is closed on every path.
 * Any exception, checked ones included, reaches the caller unchanged.
 */
package app.discovery;

import android.app.Application;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.OutsideHosts;
import app.ui7.ScreensKt;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

public final class WiimDiscoverer {
    public static final DeviceDiscoveryHelper deviceMerger = new DeviceDiscoveryHelper();
    public final Application application;

    public static final List<String> serviceTypes = CollectionsKt.listOf("_linkplay._tcp", "_http._tcp");

    public WiimDiscoverer(Application application) {
        this.application = application;
    }

    /**
     * Sends an SSDP M-SEARCH for `searchTarget` and collects LinkPlay answers into
     * `devices` until `timeoutMs` has passed.
     */
    public static final void sendSsdpSearch(WiimDiscoverer discoverer, long timeoutMs, String searchTarget, LinkedHashMap devices) {
        try {
            // In SSDP, MX: 2 lets responders spread their replies over up to two seconds. ST
            // carries the search target, such as the MediaRenderer URN or ssdp:all.
            byte[] bytes = ("M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: " + searchTarget + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
            // The SSDP multicast group, unless the setting of OutsideHosts maps "ssdp" elsewhere.
            InetSocketAddress target = OutsideHosts.ssdpTarget();
            DatagramSocket datagramSocket;
            try {
                // A MulticastSocket is tried first. If creating or configuring it fails, a plain
                // DatagramSocket is used, since either can send to the group and receive the
                // unicast replies.
                datagramSocket = new MulticastSocket();
                datagramSocket.setReuseAddress(true);
                // The short 400 ms receive timeout lets the loop recheck the deadline even when no
                // packets arrive.
                datagramSocket.setSoTimeout(400);
            } catch (Exception e) {
                datagramSocket = new DatagramSocket();
                datagramSocket.setSoTimeout(400);
            }
            try {
                datagramSocket.setBroadcast(true);
                datagramSocket.send(new DatagramPacket(bytes, bytes.length, target));
                // One 2048-byte buffer is reused for every reply. Longer replies are cut off, and
                // each reply is decoded before the next receive overwrites the buffer.
                byte[] buffer = new byte[2048];
                // The deadline uses wall-clock time. A receive starting just before it can block
                // up to 400 ms more, so a 2000 ms search can run about 2400 ms.
                long deadline = System.currentTimeMillis() + timeoutMs;
                while (System.currentTimeMillis() < deadline) {
                    DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
                    String response;
                    try {
                        datagramSocket.receive(datagramPacket);
                        byte[] data = datagramPacket.getData();
                        response = new String(data, 0, datagramPacket.getLength(), StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        // A timeout or read error only loops back to the deadline check, so
                        // silence never ends the search early.
                        continue;
                    }
                    // Replies that are not from LinkPlay devices, such as other UPnP devices, are
                    // ignored.
                    if (LinkPlayReplies.isLinkPlayResponse(response)) {
                        String host = LinkPlayReplies.extractHost(response);
                        if (host == null) {
                            // When the reply text names no host, the sender's packet address is
                            // used.
                            InetAddress address = datagramPacket.getAddress();
                            host = address != null ? address.getHostAddress() : null;
                            if (host == null) continue;
                        }
                        String normalizedHost = ScreensKt.normalizeHost(host);
                        if (normalizedHost == null) continue;
                        String name = DeviceDiscoveryHelper.parseServerHeader(response);
                        // Without a usable SERVER header, the name is the bare host, which a later
                        // named sighting can replace.
                        if (name == null) name = normalizedHost;
                        // Repeat replies from one host share a source rank, so they can only
                        // upgrade the name.
                        DeviceDiscoveryHelper.mergeDevice(devices, new WiimDevice(normalizedHost, name, "SSDP LinkPlay"));
                    }
                }
            } catch (Throwable th) {
                // The socket is closed and the error rethrown. Passing the error to closeFinally
                // attaches any close failure as suppressed instead of letting it mask the
                // original.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(datagramSocket, th);
                }
            }
            CloseableKt.closeFinally(datagramSocket, null);
        } catch (Throwable thrown) {
            // Every error, including an IOException from socket setup or send, leaves without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is and no return
        // value is ever produced.
        throw (T) thrown;
    }
}
