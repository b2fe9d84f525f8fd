package app.recognition.shazam;

public final class SignatureContinuation extends E2.c_2 {
    public ShazamClient client;
    public Object result;
    public int label;
    public final ShazamClient owner;

    public SignatureContinuation(ShazamClient owner, E2.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Saves the resumed value and sets the sign bit of label, then re-enters recognize with this
     * object and a null first argument.
     */
    @Override
    public final Object o(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.recognize(null, this);
    }
}
