package continuation;

import kotlin.coroutines.Continuation;

/** Another invented name for kotlin.coroutines.jvm.internal.ContinuationImpl; hands on to app.suspend.ContinuationBase. */
public abstract class ContinuationBase extends app.suspend.ContinuationBase {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
