package app.support;

/** Plain stand-in for the unidentified holders (kinds 4 and 11) that AppContainer builds and nothing reads. */
public final class SpringConfig {
    public final int kind;

    public SpringConfig(int kind) {
        this.kind = kind;
    }
}
