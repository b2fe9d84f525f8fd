package ixmerio;

public final class LoadContinuation extends E2.c_2 {
    public Object result;
    public int label;

    public LoadContinuation(C2.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before load is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return SchemeLoader.load(null, null, this);
    }
}
