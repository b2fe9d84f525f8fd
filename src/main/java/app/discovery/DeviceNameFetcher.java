/*
 * Coroutine body that fetches a device's getStatusEx reply over HTTP and picks a display name from
 * it, resolving to null whenever no name is found. It normalizes the host, expects a JSON object,
 * and tries DeviceName, then its lower-case spelling, then ssid, skipping blank values. The
 * invoke/create/invokeSuspend trio follows the Kotlin suspend-lambda protocol: invoke builds a
 * fresh copy bound to the caller's continuation and runs it once.
 */
package app.discovery;

import java.util.Locale;

import app.ui7.ScreensKt;

import http.WiimHttpClient;

import kotlin.ResultKt;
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
 * Asks a device for its display name via getStatusEx, falling back to its SSID.
 */
public final class DeviceNameFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WiimHttpClient httpClient;
    public final String host;

    public DeviceNameFetcher(String host, WiimHttpClient httpClient, Continuation completion) {
        super(2, completion);
        this.host = host;
        this.httpClient = httpClient;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeviceNameFetcher) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DeviceNameFetcher(this.host, this.httpClient, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A host that does not normalize ends the lookup with null rather than an error, unlike
        // PlayerStatusFetcher.
        String normalizedHost = ScreensKt.normalizeHost(this.host);
        String deviceName = null;
        if (normalizedHost == null) {
            return null;
        }
        // No answer from the device also yields null.
        String response = WiimHttpClient.httpGet(this.httpClient, normalizedHost, "/httpapi.asp?command=getStatusEx");
        if (response == null) {
            return null;
        }
        String body = StringsKt.trim((CharSequence) response).toString();
        // Only a body starting with '{' is parsed, so any other reply format gives null.
        if (StringsKt.startsWith(body, "{", false)) {
            Json json = LinkPlayReplies.json;
            // Malformed JSON throws from decodeFromString, and a top level that is not an object
            // throws from getJsonObject. Neither is caught here, so the failure reaches the
            // caller.
            JsonObject jsonObject = JsonElementKt.getJsonObject(json.decodeFromString(JsonElementSerializer.INSTANCE, body));
            String name = LinkPlayReplies.getString(jsonObject, "DeviceName");
            if (name != null && !StringsKt.isBlank(name)) {
                return name;
            }
            // The key "devicename" is a second spelling, tried only when the first is missing or
            // blank.
            String lowerCaseKey = "DeviceName".toLowerCase(Locale.ROOT);
            String lowerCaseName = LinkPlayReplies.getString(jsonObject, lowerCaseKey);
            if (lowerCaseName == null || StringsKt.isBlank(lowerCaseName)) {
                lowerCaseName = null;
            }
            if (lowerCaseName != null) {
                return lowerCaseName;
            }
            // The SSID is the last resort. A missing or blank SSID leaves the result null.
            String ssid = LinkPlayReplies.getString(jsonObject, "ssid");
            if (ssid != null && !StringsKt.isBlank(ssid)) {
                deviceName = ssid;
            }
            return deviceName;
        }
        return null;
    }
}
