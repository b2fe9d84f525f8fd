package J;

import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose runtime's ComposerImpl under its obfuscated name J.p_2. The same composer
 * object as androidx.compose.runtime.Composer; each member hands on to the real one. The fields
 * P (compoundKeyHash) and O (inserting) are kept current by the composer.
 */
public abstract class p_2 extends runtime.Composer {
    /** compoundKeyHash */
    public int P;
    /** inserting */
    public boolean O;

    /** getSkipping */
    public final boolean B() {
        return getSkipping();
    }

    /** skipToGroupEnd */
    public final void P() {
        skipToGroupEnd();
    }

    /** startReplaceGroup */
    public final void U(int key) {
        startReplaceGroup(key);
    }

    /** startReplaceableGroup */
    public final void V(int key) {
        startReplaceableGroup(key);
    }

    /** startRestartGroup */
    public final p_2 W(int key) {
        startRestartGroup(key);
        return this;
    }

    /** end(isNode): endNode or endReplaceGroup */
    public final void p(boolean isNode) {
        end(isNode);
    }

    /** endRestartGroup */
    public final s0_2 t() {
        return (s0_2) endRestartGroup();
    }

    /** rememberedValue */
    public final Object K() {
        return rememberedValue();
    }

    /** nextSlot (the rememberedValue of an inlined changed) */
    public final Object D() {
        return rememberedValue();
    }

    /** updateRememberedValue */
    public final void e0(Object value) {
        updateRememberedValue(value);
    }

    /** updateValue (of an inlined changed) */
    public final void f0(Object value) {
        updateRememberedValue(value);
    }

    /** changed(Any?) */
    public final boolean f(Object value) {
        return changed(value);
    }

    /** changedInstance */
    public final boolean h(Object value) {
        return changedInstance(value);
    }

    /** changed(Boolean) */
    public final boolean g(boolean value) {
        return changed(value);
    }

    /** changed(Int) */
    public final boolean d(int value) {
        return changed(value);
    }

    /** changed(Long) */
    public final boolean e(long value) {
        return changed(value);
    }

    /** changed(Float) */
    public final boolean c(float value) {
        return changed(value);
    }

    /** consume */
    public final Object k(CompositionLocal local) {
        return consume(local);
    }

    /** currentCompositionLocalMap */
    public final n0_2 m() {
        return (n0_2) getCurrentCompositionLocalMap();
    }

    /** currentCompositionLocalMap (as the settings screen's node blocks call it) */
    public final n0_2 x() {
        return (n0_2) getCurrentCompositionLocalMap();
    }

    /** inserting (as the settings screen's node blocks call it) */
    public final boolean A() {
        return getInserting();
    }

    /** startReusableNode / startNode */
    public final void Y() {
        startNode();
    }

    /** createNode */
    public final void l(Function0 factory) {
        createNode(factory);
    }

    /** useNode */
    public final void h0() {
        useNode();
    }

    /** endNode (as the settings screen's node blocks call it) */
    public final void r() {
        end(true);
    }

    /** endReplaceGroup (as the settings screen's node blocks call it) */
    public final void s() {
        end(false);
    }

    /** startDefaults */
    public final void R() {
        startDefaults();
    }

    /** endDefaults */
    public final void q() {
        endDefaults();
    }

    /** getDefaultsInvalid */
    public final boolean z() {
        return getDefaultsInvalid();
    }
}
