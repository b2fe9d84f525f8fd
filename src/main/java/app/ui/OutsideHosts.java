/*
 * Redirects OkHttp requests and the SSDP search to local addresses taken from one system property.
 * apply parses the property once per client and installs an interceptor that holds that map; the
 * interceptor rewrites only hosts that match. ssdpTarget reads the property again on every call.
 */
package app.ui;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The one setting that points the outside services at this machine: the system property
 * {@code vinylnowplaying.hosts}, a list such as
 * {@code api.discogs.com=127.0.0.1:8081,lrclib.net=127.0.0.1:8082}. A request to a listed host goes
 * to the given address over plain HTTP. Unset, every request goes where the app sends it.
 * The WiiM client (http.WiimHttpClient) reads the same list for the player's host and keeps HTTPS;
 * discovery sends its SSDP search to the entry {@code ssdp} (see {@link #ssdpTarget()}).
 */
public final class OutsideHosts implements Interceptor {
    public static final String SETTING = "vinylnowplaying.hosts";

    /**
     * Map from host to "host:port", fixed when the interceptor is built; later changes to the
     * property reach only clients built afterwards.
     */
    private final Map<String, String> targets;

    private OutsideHosts(Map<String, String> targets) {
        this.targets = targets;
    }

    /** The host-to-address list of the setting; empty when it is unset. */
    public static Map<String, String> targets() {
        Map<String, String> targets = new HashMap<>();
        // An unset property reads as "", which splits into one empty entry that the eq check then
        // drops.
        String setting = System.getProperty(SETTING, "");
        for (String entry : setting.split(",")) {
            int eq = entry.indexOf('=');
            // eq > 0 drops entries with no '=' or with nothing before it; "a=h:80" maps "a" to
            // "h:80", and a host listed twice keeps its last value.
            if (eq > 0) {
                targets.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
            }
        }
        return targets;
    }

    /** Where discovery sends its SSDP search: the setting's {@code ssdp} entry, else the SSDP multicast group. */
    public static InetSocketAddress ssdpTarget() {
        String target = targets().get("ssdp");
        if (target == null) {
            return new InetSocketAddress("239.255.255.250", 1900);
        }
        // The port is whatever follows the last colon: "box:1901" gives host "box" and port 1901.
        int colon = target.lastIndexOf(':');
        return new InetSocketAddress(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)));
    }

    /** Adds the redirect to a client's builder when the setting lists any host. */
    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        Map<String, String> targets = targets();
        return targets.isEmpty() ? builder : builder.addInterceptor(new OutsideHosts(targets));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        // Exact lookup by the request's host, so only listed hosts are rerouted and all others
        // proceed untouched.
        String target = targets.get(url.host());
        if (target == null) {
            return chain.proceed(chain.request());
        }
        int colon = target.lastIndexOf(':');
        // Path, query and headers stay the same; only scheme, host and port change, and the scheme
        // is forced to http even for https requests.
        HttpUrl local = url.newBuilder().scheme("http").host(target.substring(0, colon))
                .port(Integer.parseInt(target.substring(colon + 1))).build();
        return chain.proceed(chain.request().newBuilder().url(local).build());
    }
}
