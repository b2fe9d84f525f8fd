/*
 * Coroutine body that asks a player for getPlayerStatus over HTTP and builds a PlayerStatus from
 * the reply. Unlike the name lookup, a missing host or a missing answer is thrown as an
 * IllegalStateException with a message worded for display. A body starting with '{' is read as a
 * JSON object, and anything else is split into key=value pairs. Both branches apply the same key
 * fallbacks and keep at most the first 500 characters of the body as raw text.
 */
package app.discovery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui7.ScreensKt;

import http.WiimHttpClient;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

/**
 * Reads getPlayerStatus from a device; the answer is either JSON or key=value pairs joined by '&'.
 */
public final class PlayerStatusFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;
    public final WiimHttpClient httpClient;

    public PlayerStatusFetcher(String host, WiimHttpClient httpClient, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.httpClient = httpClient;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlayerStatusFetcher) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new PlayerStatusFetcher(this.host, this.httpClient, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String normalizedHost = ScreensKt.normalizeHost(this.host);
        if (normalizedHost == null) {
            // The check runs before any request is made.
            throw new IllegalStateException("Enter the WiiM's IP address");
        }
        String response = WiimHttpClient.httpGet(this.httpClient, normalizedHost, "/httpapi.asp?command=getPlayerStatus");
        if (response == null) {
            // No reply at all, for example from a wrong IP or another network, surfaces with the
            // host named in the message.
            throw new IllegalStateException(("No answer from " + normalizedHost + ". Check the IP and that this tablet is on the same Wi‑Fi.").toString());
        }
        String body = StringsKt.trim((CharSequence) response).toString();
        if (StringsKt.startsWith(body, "{", false)) {
            Json json = LinkPlayReplies.json;
            // Malformed JSON or a top level that is not an object throws here and is not caught.
            JsonObject jsonObject = JsonElementKt.getJsonObject(json.decodeFromString(JsonElementSerializer.INSTANCE, body));
            // mode is unquoted so it matches the PlayModes keys. A missing mode becomes "", which
            // modeName shows as "unknown".
            String mode = PlayModes.unquoteValue(LinkPlayReplies.getString(jsonObject, "mode"));
            // A missing status becomes an empty playback string, which getDetail then skips.
            String status = LinkPlayReplies.getString(jsonObject, "status");
            if (status == null) {
                status = "";
            }
            String vol = LinkPlayReplies.getString(jsonObject, "vol");
            String vendor = null;
            String[] vendorKeys = new String[]{"vendor", "Vendor", "app"};
            String source = null;
            // Keys are tried in order, and the first one present wins even when its value is
            // blank.
            for (int i = 0; i < vendorKeys.length; i++) {
                vendor = LinkPlayReplies.getString(jsonObject, vendorKeys[i]);
                if (vendor != null) break;
            }
            String[] sourceKeys = new String[]{"source", "Source", "sourcename", "SourceName"};
            for (int i = 0; i < sourceKeys.length; i++) {
                source = LinkPlayReplies.getString(jsonObject, sourceKeys[i]);
                if (source != null) break;
            }
            // At most 500 characters are kept, and shorter bodies are kept whole.
            String raw = StringsKt.take(body, 500);
            return new PlayerStatus(mode, status, vol, vendor, source, raw);
        }
        List<Pair<String, String>> pairs = new ArrayList<>();
        // The body is split on every '&' with no limit. For example, "mode=41&status=play&vol=35"
        // yields three pairs.
        for (String part : StringsKt.split(body, new char[]{'&'}, false, 0)) {
            int separator = StringsKt.indexOf(part, '=', 0, false);
            Pair<String, String> pair = null;
            // Parts with no '=' or with an empty key are dropped. Only the first '=' splits, so
            // "a=b=c" gives key "a" and value "b=c".
            if (separator > 0) {
                String key = part.substring(0, separator);
                String value = part.substring(separator + 1);
                pair = new Pair<>(key, value);
            }
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // For a repeated key, the last pair's value wins.
        Map values = MapsKt.toMap(pairs);
        // Unlike mode, the other values here keep any quotes they arrived with.
        String mode = PlayModes.unquoteValue((String) values.get("mode"));
        String status = (String) values.get("status");
        if (status == null) {
            status = "";
        }
        String vol = (String) values.get("vol");
        String vendor = (String) values.get("vendor");
        // The fallback order matches the JSON branch, and again a present but empty value wins.
        if (vendor == null) {
            vendor = (String) values.get("Vendor");
            if (vendor == null) {
                vendor = (String) values.get("app");
            }
        }
        String source = (String) values.get("source");
        if (source == null) {
            source = (String) values.get("Source");
            if (source == null) {
                source = (String) values.get("sourcename");
                if (source == null) {
                    source = (String) values.get("SourceName");
                }
            }
        }
        String raw = StringsKt.take(body, 500);
        return new PlayerStatus(mode, status, vol, vendor, source, raw);
    }
}
