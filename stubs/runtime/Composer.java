package runtime;

import androidx.compose.runtime.CompositionLocal;

/**
 * Stand-in for Compose runtime's Composer under the invented name runtime.Composer (selronix,
 * ixmerio's theme). The same composer object as androidx.compose.runtime.Composer: these are the
 * names that spelling uses, each handing on to the real member.
 */
public abstract class Composer extends androidx.compose.runtime.Composer {
    @Override
    public abstract ScopeUpdateScope endRestartGroup();

    public final boolean isSkipping() {
        return getSkipping();
    }

    /** startGroup is startReplaceGroup. */
    public final void startGroup(int key) {
        startReplaceGroup(key);
    }

    /** endGroup(isNode) is end(isNode): endNode or endReplaceGroup. */
    public final void endGroup(boolean isNode) {
        end(isNode);
    }

    public final boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public final Object consumeLocal(CompositionLocal<?> local) {
        return consume(local);
    }
}
