package ixmerio;

public final class ColorsContinuation extends E2.c_2 {
    public Object result;
    public int resultState;

    public ColorsContinuation(C2.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Sets the sign bit of resultState before load is re-entered with this continuation.
        this.resultState |= Integer.MIN_VALUE;
        SchemeLoader instance = SchemeLoader.INSTANCE;
        return SchemeLoader.load(null, null, this);
    }
}
