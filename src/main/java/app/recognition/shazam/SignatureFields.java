/*
 * Function applied to a kotlinx.serialization JSON object builder that adds the keys samplems,
 * timestamp and uri from values captured at construction. Each call on a builder writes all three
 * keys, and the uri key is present even when no uri was given.
 */
package app.recognition.shazam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class SignatureFields implements Function1<JsonObjectBuilder, Unit> {
    public final int sampleMs;
    public final long timestampMs;
    public final String uri;

    public SignatureFields(int sampleMs, long timestampMs, String uri) {
        this.sampleMs = sampleMs;
        this.timestampMs = timestampMs;
        this.uri = uri;
    }

    /**
     * Writes samplems, timestamp and uri. A null uri is written as JsonNull rather than left
     * out.
     */
    @Override
    public final Unit invoke(JsonObjectBuilder builder) {
        JsonElementBuildersKt.put(builder, "samplems", this.sampleMs);
        JsonElementBuildersKt.put(builder, "timestamp", this.timestampMs);
        String uri = this.uri;
        builder.put("uri", uri == null ? JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(uri));
        // Unit is returned only because Function1 requires a result; the builder it was handed is
        // the real output.
        return Unit.INSTANCE;
    }
}
