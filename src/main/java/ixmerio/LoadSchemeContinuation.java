package ixmerio;

public final class LoadSchemeContinuation extends E2.c_2 {
    public String key;
    public int label;
    public final SchemeLoader owner;
    public Object result;

    public LoadSchemeContinuation(SchemeLoader owner, E2.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters loadScheme with null arguments and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadScheme(null, null, this);
    }
}
