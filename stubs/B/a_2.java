package B;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for an R8-merged lambda class under its obfuscated name; kind 2 is activity-compose's
 * rememberLauncherForActivityResult registration (a DisposableEffect): it registers the contract
 * under the key, keeps the launcher in the holder, delivers results to the latest callback, and
 * unregisters when disposed.
 */
public final class a_2 implements Function1 {
    private final d.a_2 holder;
    private final androidx.activity.result.ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultContract<Object, Object> contract;
    private final State<Object> latestOnResult;

    @SuppressWarnings("unchecked")
    public a_2(d.a_2 holder, androidx.activity.result.ActivityResultRegistry registry, String key, Object contract, Object latestOnResult, int kind) {
        this.holder = holder;
        this.registry = registry;
        this.key = key;
        this.contract = (ActivityResultContract<Object, Object>) contract;
        this.latestOnResult = (State<Object>) latestOnResult;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope) {
        holder.a = registry.register(key, contract, result -> {
            ((kotlin.jvm.functions.Function1<Object, Object>) latestOnResult.getValue()).invoke(result);
        });
        return new DisposableEffectResult() {
            @Override
            public void dispose() {
                holder.unregister();
            }
        };
    }
}
