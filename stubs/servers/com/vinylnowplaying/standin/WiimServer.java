// Stand-in for a WiiM/LinkPlay streamer on the LAN, for the tests and the start only. It answers
// its HTTPS API with a certificate it signed itself, as the real player does:
// GET /httpapi.asp?command=getPlayerStatus | getStatusEx | setPlayerCmd:switchmode:<input>, from its
// state; an SSDP M-SEARCH on a UDP port of 127.0.0.1 (ST ssdp:all, upnp:rootdevice, the
// MediaRenderer type or its uuid); and its mDNS service (_linkplay._tcp) through WiimNsdShadow,
// which reads the record this player publishes in the system property MDNS_PROPERTY. The player's
// identity, first state and inputs come from data/wiim.json. The app reaches it at its pretend LAN
// address (host()) through the host mapping (hostMapping(): that address and "ssdp").
package com.vinylnowplaying.standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class WiimServer extends StandInServer {
    /** "name\ttype\thost\tport" of the announced player, for WiimNsdShadow (which may sit in another class loader). */
    public static final String MDNS_PROPERTY = "standin.wiim.mdns";
    public static final String MEDIA_RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";

    private final Map<String, Object> device;
    /** Input name ("line-in") to its mode number and, for streaming services, its vendor. */
    private final Map<String, Map<String, Object>> inputs = new LinkedHashMap<>();
    private volatile Map<String, Object> input;
    private volatile String status;
    private volatile String volume;
    private final DatagramSocket ssdp;
    private final AtomicInteger searches = new AtomicInteger();

    private WiimServer(Map<String, Object> data) {
        device = Json.map(data.get("device"));
        for (Map<String, Object> in : Json.maps(data.get("inputs"))) {
            inputs.put(Json.str(in, "name"), in);
        }
        Map<String, Object> state = Json.map(data.get("state"));
        input = inputs.get(Json.str(state, "input"));
        status = Json.str(state, "status");
        volume = Json.str(state, "vol");
        try {
            ssdp = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts the player with data/wiim.json: HTTPS and SSDP on free 127.0.0.1 ports, its mDNS record published. */
    public static WiimServer start() {
        WiimServer server = new WiimServer(Json.load("wiim.json"));
        HeldCertificate certificate = new HeldCertificate.Builder()
                .commonName(server.name())
                .addSubjectAlternativeName(server.host())
                .build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory());
        server.startServer();
        Thread answering = new Thread(server::answerSearches, "stand-in WiiM SSDP");
        answering.setDaemon(true);
        answering.start();
        System.setProperty(MDNS_PROPERTY, String.join("\t", server.name(), server.serviceType(), server.host(), "443"));
        return server;
    }

    /** The player's address on the pretend LAN, what the app's WiiM host setting holds. */
    public String host() {
        return Json.str(device, "host");
    }

    /** Its name (getStatusEx DeviceName and the mDNS service name). */
    public String name() {
        return Json.str(device, "DeviceName");
    }

    /** Its mDNS service type, "_linkplay._tcp". */
    public String serviceType() {
        return Json.str(device, "mdnsType");
    }

    /** The UDP port of 127.0.0.1 that answers SSDP searches. */
    public int ssdpPort() {
        return ssdp.getLocalPort();
    }

    /** "<host>=127.0.0.1:<https port>,ssdp=127.0.0.1:<udp port>", its part of the host mapping setting. */
    public String hostMapping() {
        return host() + "=" + hostPort() + ",ssdp=127.0.0.1:" + ssdpPort();
    }

    /** The current input's mode number ("40" for Line In). */
    public String mode() {
        return Json.str(input, "mode");
    }

    /** The input names it knows, as setInput takes them. */
    public List<String> inputs() {
        return new ArrayList<>(inputs.keySet());
    }

    /**
     * Switches the input, as the selector on the player does: a name of inputs() ("line-in",
     * "optical", "spotify", ...; case, spaces and underscores do not matter) or a mode number.
     */
    public void setInput(String nameOrMode) {
        String wanted = nameOrMode.trim().toLowerCase(Locale.ROOT).replace(' ', '-').replace('_', '-');
        for (Map<String, Object> in : inputs.values()) {
            if (Json.str(in, "name").equals(wanted) || Json.str(in, "mode").equals(wanted)) {
                input = in;
                return;
            }
        }
        throw new IllegalArgumentException("unknown WiiM input " + nameOrMode + "; known: " + String.join(", ", inputs()));
    }

    /** Playback status ("play", "pause", "stop") and volume (0-100) as getPlayerStatus reports them. */
    public void setPlayback(String status, int volume) {
        this.status = status;
        this.volume = String.valueOf(volume);
    }

    /** SSDP searches answered so far. */
    public int ssdpSearches() {
        return searches.get();
    }

    /**
     * Switches the input of the stand-in player the host mapping setting points at, over its
     * HTTPS API (setPlayerCmd:switchmode), so it works from any class loader, as in the start where
     * the servers run outside Robolectric's. Throws when no player answers.
     */
    public static void switchInput(String nameOrMode) {
        String mdns = System.getProperty(MDNS_PROPERTY);
        if (mdns == null) {
            throw new IllegalStateException("no stand-in WiiM player is running");
        }
        String host = mdns.split("\t")[2];
        String target = null;
        for (String entry : System.getProperty("vinylnowplaying.hosts", "").split(",")) {
            if (entry.startsWith(host + "=")) {
                target = entry.substring(host.length() + 1);
            }
        }
        if (target == null) {
            throw new IllegalStateException("the host mapping setting does not list the WiiM player " + host);
        }
        HttpUrl url = HttpUrl.get("https://" + target + "/httpapi.asp?command=setPlayerCmd:switchmode:" + nameOrMode.trim());
        try (Response response = trustingClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful() || !body.equals("OK")) {
                throw new IllegalArgumentException(body);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        super.close();
        ssdp.close();
        System.clearProperty(MDNS_PROPERTY);
    }

    @Override
    protected MockResponse answer(RecordedRequest request, HttpUrl url) {
        if (!url.encodedPath().equals("/httpapi.asp")) {
            return text(404, "Not Found");
        }
        String command = url.queryParameter("command");
        if ("getPlayerStatus".equals(command)) {
            return json(200, playerStatus());
        }
        if ("getStatusEx".equals(command)) {
            return json(200, statusEx());
        }
        if (command != null && command.startsWith("setPlayerCmd:switchmode:")) {
            try {
                setInput(command.substring("setPlayerCmd:switchmode:".length()));
                return text(200, "OK");
            } catch (IllegalArgumentException e) {
                return text(200, "Failed");
            }
        }
        // The firmware's answer to a command it does not know.
        return text(200, "unknown command");
    }

    private Map<String, Object> playerStatus() {
        // Every value a string, as the firmware writes them.
        Map<String, Object> status = Json.obj("type", "0", "ch", "0", "mode", mode(), "loop", "0", "eq", "0",
                "status", this.status, "curpos", "0", "offset_pts", "0", "totlen", "0", "alarmflag", "0",
                "plicount", "0", "plicurr", "0", "vol", volume, "mute", "0");
        String vendor = Json.str(input, "vendor");
        if (vendor != null) {
            status.put("vendor", vendor);
        }
        return status;
    }

    private Map<String, Object> statusEx() {
        return Json.obj("language", "en_us", "ssid", Json.str(device, "ssid"), "hideSSID", "1",
                "firmware", Json.str(device, "firmware"), "build", "release", "project", Json.str(device, "project"),
                "DeviceName", name(), "GroupName", name(), "uuid", Json.str(device, "uuid"),
                "MAC", Json.str(device, "MAC"), "apcli0", host(), "internet", "1", "netstat", "2");
    }

    /** Answers M-SEARCH datagrams until the socket closes. */
    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                ssdp.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                for (String target : searchTargets(search)) {
                    byte[] reply = reply(target).getBytes(StandardCharsets.UTF_8);
                    ssdp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                // A reply that could not be sent; the next search is answered all the same.
            }
        }
    }

    /** The search targets this player answers for a search: none unless it is an ssdp:discover M-SEARCH. */
    private List<String> searchTargets(String search) {
        List<String> targets = new ArrayList<>();
        String[] lines = search.split("\r\n");
        if (lines.length == 0 || !lines[0].startsWith("M-SEARCH * HTTP/1.1")) {
            return targets;
        }
        String st = null;
        boolean discover = false;
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = line.substring(0, colon).trim().toUpperCase(Locale.ROOT);
            String value = line.substring(colon + 1).trim();
            if (name.equals("ST")) {
                st = value;
            } else if (name.equals("MAN")) {
                discover = value.equals("\"ssdp:discover\"");
            }
        }
        String uuid = "uuid:" + Json.str(device, "uuid");
        if (!discover || st == null) {
            return targets;
        }
        if (st.equals("ssdp:all")) {
            targets.add("upnp:rootdevice");
            targets.add(MEDIA_RENDERER);
        } else if (st.equals("upnp:rootdevice") || st.equals(MEDIA_RENDERER) || st.equals(uuid)) {
            targets.add(st);
        }
        if (!targets.isEmpty()) {
            searches.incrementAndGet();
        }
        return targets;
    }

    private String reply(String target) {
        String uuid = "uuid:" + Json.str(device, "uuid");
        return "HTTP/1.1 200 OK\r\n"
                + "CACHE-CONTROL: max-age=1800\r\n"
                + "EXT:\r\n"
                + "LOCATION: http://" + host() + ":49152/description.xml\r\n"
                + "SERVER: " + Json.str(device, "server") + "\r\n"
                + "ST: " + target + "\r\n"
                + "USN: " + (target.equals(uuid) ? uuid : uuid + "::" + target) + "\r\n"
                + "\r\n";
    }

    /** A client that takes the player's own certificate, as the app's WiiM client does. */
    private static OkHttpClient trustingClient() {
        try {
            X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) {
                }

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new java.security.cert.X509Certificate[0];
                }
            };
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustAll}, null);
            return new OkHttpClient.Builder()
                    .sslSocketFactory(context.getSocketFactory(), trustAll)
                    .hostnameVerifier((hostname, session) -> true)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .build();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
