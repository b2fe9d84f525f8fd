/*
 * Continuation that ShazamClient.recognize uses to suspend and resume. It keeps the resume label,
 * the last result and a saved client, and on resumption re-enters recognize with itself so
 * execution continues from the saved label.
 */
package app.recognition.shazam;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SignatureContinuation extends ContinuationImpl {
    public ShazamClient client;
    public Object result;
    public int label;
    public final ShazamClient owner;

    public SignatureContinuation(ShazamClient owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label tells recognize that this call is a resumption rather than
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.recognize(null, this);
    }
}
