package app.recognition.shazam;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObjectBuilder;

import y2.y_2;

public final class SignatureFields implements L2.c_2 {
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
    public final Object k(Object obj) {
        JsonObjectBuilder builder = (JsonObjectBuilder) obj;
        k0.c_2.P(builder, "samplems", this.sampleMs);
        k0.c_2.P(builder, "timestamp", this.timestampMs);
        String uri = this.uri;
        builder.put("uri", uri == null ? JsonNull.INSTANCE : JsonElementKt.JsonPrimitive(uri));
        return y_2.a;
    }
}
