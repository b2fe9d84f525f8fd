// Common base of the stand-ins for the outside HTTP services (Discogs, MusicBrainz, Cover Art
// Archive, iTunes, LRCLIB), for the tests and the start only, never part of the app. Each runs an
// okhttp3 MockWebServer on 127.0.0.1 whose Dispatcher computes every answer from the request and
// the server's data file, counts requests per path and can enforce a rate limit.
package com.vinylnowplaying.standin;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public abstract class StandInServer implements Closeable {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private final AtomicInteger total = new AtomicInteger();
    private final ArrayDeque<Long> window = new ArrayDeque<>();
    private int rateLimitMax;
    private long rateLimitWindowMillis;
    private long retryAfterHint;
    private volatile RecordedRequest lastRequest;

    /** Binds to a free port on 127.0.0.1; each subclass's static start() calls it. */
    protected final void startServer() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        try {
            server.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Serves HTTPS with this socket factory (its certificate) instead of plain HTTP; call before startServer(). */
    protected final void useHttps(javax.net.ssl.SSLSocketFactory factory) {
        server.useHttps(factory, false);
    }

    public int port() {
        return server.getPort();
    }

    /** "127.0.0.1:PORT", the form the host mapping setting takes. */
    public String hostPort() {
        return "127.0.0.1:" + port();
    }

    /** "http://127.0.0.1:PORT" without a trailing slash. */
    public String url() {
        return "http://" + hostPort();
    }

    @Override
    public void close() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Allows at most maxRequests answered requests within any windowMillis; a request beyond that
     * gets tooManyRequests and does not count towards the window. maxRequests 0 turns it off.
     */
    public synchronized void setRateLimit(int maxRequests, long windowMillis) {
        rateLimitMax = maxRequests;
        rateLimitWindowMillis = windowMillis;
        window.clear();
    }

    /**
     * The Retry-After a refused request is told, in seconds, whatever the window says (a server's
     * hint may be shorter than its window); 0 returns to the seconds until the window frees.
     */
    public synchronized void setRetryAfterHint(long seconds) {
        retryAfterHint = seconds;
    }

    /** Requests received for this path (without the query), whatever their answer. */
    public int requestCount(String path) {
        AtomicInteger count = counts.get(path);
        return count == null ? 0 : count.get();
    }

    /** All requests received. */
    public int requestCount() {
        return total.get();
    }

    public void resetCounts() {
        counts.clear();
        total.set(0);
    }

    /** The last request received (headers included), or null. */
    public RecordedRequest lastRequest() {
        return lastRequest;
    }

    /** Whether requests of this HTTP method are answered (others get 405); GET only by default. */
    protected boolean accepts(String method) {
        return "GET".equals(method);
    }

    /** The answer to a request that passed the rate limit. */
    protected abstract MockResponse answer(RecordedRequest request, HttpUrl url);

    /** The answer when the rate limit is exceeded; the default is a 429 with Retry-After. */
    protected MockResponse tooManyRequests(long retryAfterSeconds) {
        return json(429, Json.obj("message", "You are making requests too quickly."))
                .setHeader("Retry-After", retryAfterSeconds);
    }

    /** Headers added to every answer (for example rate limit counters). */
    protected void addHeaders(MockResponse response, int used, int remaining) {
    }

    protected synchronized int rateLimitMax() {
        return rateLimitMax;
    }

    private MockResponse handle(RecordedRequest request) {
        lastRequest = request;
        // MockWebServer queues every request for takeRequest(); nothing here reads that queue, so
        // it is emptied to keep a long start from holding every request.
        try {
            server.takeRequest(0, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        HttpUrl url = request.getRequestUrl();
        String path = url == null ? String.valueOf(request.getPath()) : url.encodedPath();
        counts.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        total.incrementAndGet();
        int used;
        int max;
        synchronized (this) {
            max = rateLimitMax;
            long now = System.currentTimeMillis();
            while (!window.isEmpty() && window.peekFirst() <= now - rateLimitWindowMillis) {
                window.removeFirst();
            }
            if (max > 0 && window.size() >= max) {
                long waitMillis = window.peekFirst() + rateLimitWindowMillis - now;
                MockResponse limited = tooManyRequests(retryAfterHint > 0 ? retryAfterHint : Math.max(1L, (waitMillis + 999L) / 1000L));
                addHeaders(limited, window.size(), 0);
                return limited;
            }
            window.addLast(now);
            used = window.size();
        }
        MockResponse response;
        try {
            if (url == null) {
                response = json(400, Json.obj("message", "Bad request line"));
            } else if (!accepts(request.getMethod())) {
                response = json(405, Json.obj("message", "Method not allowed."));
            } else {
                response = answer(request, url);
            }
        } catch (RuntimeException e) {
            response = json(500, Json.obj("message", "stand-in server error: " + e));
        }
        addHeaders(response, used, max > 0 ? Math.max(0, max - used) : 0);
        return response;
    }

    /** The status line with its usual reason phrase ("HTTP/1.1 401 Unauthorized"). */
    protected static MockResponse status(MockResponse response, int code) {
        // Any code not listed gets the phrase Internal Server Error, so a 302 or 502 reads that
        // way. A real HTTP server sends each code's own reason phrase.
        String reason = switch (code) {
            case 200 -> "OK";
            case 307 -> "Temporary Redirect";
            case 400 -> "Bad Request";
            case 401 -> "Unauthorized";
            case 403 -> "Forbidden";
            case 404 -> "Not Found";
            case 405 -> "Method Not Allowed";
            case 406 -> "Not Acceptable";
            case 429 -> "Too Many Requests";
            case 503 -> "Service Unavailable";
            default -> "Internal Server Error";
        };
        return response.setStatus("HTTP/1.1 " + code + " " + reason);
    }

    protected static MockResponse json(int code, Object body) {
        return status(new MockResponse(), code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Json.write(body));
    }

    protected static MockResponse text(int code, String body) {
        return status(new MockResponse(), code)
                .setHeader("Content-Type", "text/plain; charset=utf-8")
                .setBody(body);
    }

    /** An integer query parameter, or fallback when absent or not a number. */
    protected static int intParam(HttpUrl url, String name, int fallback) {
        String value = url.queryParameter(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
