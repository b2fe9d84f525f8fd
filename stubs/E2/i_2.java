package E2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name:
 * {@code i} is invoke, {@code m} is create (completion first), {@code o} is invokeSuspend.
 * Library code calls invoke with real objects; the arguments the app casts to obfuscated
 * names (a Continuation, a MutablePreferences) are handed in as their stand-ins.
 */
public abstract class i_2 extends SuspendLambda implements C2.d_2 {
    public i_2(int arity, C2.d_2 completion) {
        super(arity, completion);
    }

    public abstract Object i(Object first, Object second);

    public abstract C2.d_2 m(C2.d_2 completion, Object value);

    public abstract Object o(Object result);

    public Object invoke(Object first, Object second) {
        return i(j1.b_2.of(first), C2.d_2.of((Continuation<?>) second));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) m(C2.d_2.of(completion), value);
    }
}
