package app.recognition.shazam;

import l3.q_2;
import l3.t_2;
import l3.x_2;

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
     * Writes samplems, timestamp and uri. A null uri is written as t_2.INSTANCE rather than left
     * out.
     */
    @Override
    public final Object k(Object obj) {
        x_2 builder = (x_2) obj;
        k0.c_2.P(builder, "samplems", this.sampleMs);
        k0.c_2.P(builder, "timestamp", this.timestampMs);
        String uri = this.uri;
        builder.a("uri", uri == null ? t_2.INSTANCE : new q_2(uri, true));
        return y_2.a;
    }
}
