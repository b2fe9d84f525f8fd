/*
 * Builds a fresh ContentTransform on every invoke. It pairs an enter slide and an exit slide whose
 * tweens both last 480 ms, and only the enter tween's delay depends on kind.
 */
package app.ui.motion;

import app.anim.ContentTransform;
import app.anim.EnterTransitions;

import kotlin.jvm.functions.Function1;

/**
 * Transition spec of the now-playing titles (AnimatedContent): the new text slides in as the old
 * one slides out, over 480 ms. Kind 24 is the album title; kind 28, the artist line, starts 120 ms
 * later so the two lines change one after the other.
 */
public final class MotionSpecs implements Function1 {
    public final int kind;

    public MotionSpecs(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object transitionScope) {
        // Any kind other than 28 gets no delay, so kind 24 and any other kind start at once.
        int delay = kind == 28 ? 120 : 0;
        return new ContentTransform(EnterTransitions.slideIn(app.motion.MotionSpecs.tween(480, delay, null, 4)),
                EnterTransitions.slideOut(app.motion.MotionSpecs.tween(480, 0, null, 6)));
    }
}
