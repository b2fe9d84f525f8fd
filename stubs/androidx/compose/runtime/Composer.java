/*
 * Compose declares Composer as an interface; here it is an abstract class, and the source- and
 * parameter-information calls, which Compose records for tooling, do nothing.
 */
package androidx.compose.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose runtime's Composer (the real names, as compiled Compose code calls them).
 * The one implementation is {@link ComposerImpl}; every other composer name of the code
 * (runtime.Composer, app.compose.Composer) is a subclass between this class and it, so one
 * composer object is all of them.
 */
public abstract class Composer {
    /** The value rememberedValue gives for a slot that holds nothing yet (Composer.Empty). */
    public static final Object Empty = J.W_2.EMPTY;

    public static final Companion Companion = new Companion();

    /** Stand-in for Composer.Companion: getEmpty. */
    public static final class Companion {
        public Object getEmpty() {
            return Empty;
        }
    }

    // Groups
    public abstract Composer startRestartGroup(int key);

    public abstract ScopeUpdateScope endRestartGroup();

    public abstract void startReplaceableGroup(int key);

    public abstract void endReplaceableGroup();

    public abstract void startReplaceGroup(int key);

    public abstract void endReplaceGroup();

    public abstract void startMovableGroup(int key, Object dataKey);

    public abstract void endMovableGroup();

    public abstract void startReusableGroup(int key, Object dataKey);

    public abstract void endReusableGroup();

    public abstract void startDefaults();

    public abstract void endDefaults();

    public abstract boolean getDefaultsInvalid();

    /** Ends the innermost group: a node group when isNode, else a replaceable group. */
    public abstract void end(boolean isNode);

    public abstract boolean getSkipping();

    public abstract void skipToGroupEnd();

    public abstract void skipCurrentGroup();

    // Slots
    public abstract boolean changed(Object value);

    public abstract boolean changed(boolean value);

    public abstract boolean changed(int value);

    public abstract boolean changed(long value);

    public abstract boolean changed(float value);

    public abstract boolean changed(double value);

    public abstract boolean changed(char value);

    public abstract boolean changed(byte value);

    public abstract boolean changed(short value);

    public abstract boolean changedInstance(Object value);

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    // Composition locals and keys
    public abstract <T> T consume(CompositionLocal<T> key);

    public abstract CompositionLocalMap getCurrentCompositionLocalMap();

    public abstract int getCompoundKeyHash();

    public abstract boolean getInserting();

    public abstract RecomposeScope getRecomposeScope();

    public abstract CoroutineContext getApplyCoroutineContext();

    public abstract void recordSideEffect(Function0<kotlin.Unit> effect);

    // Nodes
    public abstract void startNode();

    public abstract void startReusableNode();

    public abstract <T> void createNode(Function0<? extends T> factory);

    public abstract void useNode();

    public abstract void endNode();

    public abstract <V, T> void apply(V value, Function2<T, V, kotlin.Unit> block);

    // Tooling calls the compiled code makes; nothing to record here.
    public void sourceInformation(String sourceInformation) {
    }

    public void sourceInformationMarkerStart(int key, String sourceInformation) {
    }

    public void sourceInformationMarkerEnd() {
    }

    public void collectParameterInformation() {
    }
}
