/*
 * HostnameVerifier that accepts a TLS hostname when it equals either of two configured hosts,
 * ignoring case. The SSL session is never consulted.
 */
package app.discovery;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import kotlin.text.StringsKt;

/**
 * Accepts a hostname that matches either of two expected hosts.
 */
public final class HostnamePairVerifier implements HostnameVerifier {
    public final String primaryHost;
    public final String secondaryHost;

    public HostnamePairVerifier(String primaryHost, String secondaryHost) {
        this.primaryHost = primaryHost;
        this.secondaryHost = secondaryHost;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The comparison ignores case, so "WIIM.local" matches "wiim.local".
        return StringsKt.equals(hostname, primaryHost, true) || StringsKt.equals(hostname, secondaryHost, true);
    }
}
