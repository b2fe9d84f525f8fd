/*
 * Composable theme wrapper that turns an AlbumScheme into contrast-adjusted color roles and
 * animates each color toward its target. The animated values go to MaterialTheme and, as
 * AlbumColors, to the content. The roles are cached in the composition and rebuilt only when the
 * scheme is reported changed or nothing is cached yet, while the nine animations run on each pass
 * that is not skipped. toColor converts packed RGB ints into the long form the animations take.
 */
package ixmerio;

import J.U0;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import c0.I_2;
import c0.r_2;

import lambdas.FactoryLambda;

import app.display.AlbumScheme;
import app.display.ListeningStats;
import app.display.ThemeRoles;

import app.ui6.SectionLambda;

import kotlin.jvm.internal.Intrinsics;

public abstract class IxmeRioKt {
    /**
     * IxmeRioContentLambda provides each pass's animated AlbumColors under this key so the content
     * can read them; the default value comes from FactoryLambda(10).
     */
    public static final U0 LocalAlbumColors = new U0(new FactoryLambda(10));

    public static final void IxmeRio(AlbumScheme albumScheme, ComposableLambdaImpl content, Composer composer, int changed) {
        int schemeBits;
        Intrinsics.checkNotNullParameter(albumScheme, "scheme");
        // Opens the restart group that endRestartGroup closes below; both calls run on the skipped
        // path and the full path alike.
        composer.startRestartGroup(302305921);
        // Change flags of the parameters; the original value is kept for the restart.
        int dirty = changed;
        // Scheme bits: 4 when composer.changed(albumScheme) is true, else 2; left alone if the caller
        // already set bits 0-1.
        if ((changed & 6) == 0) {
            if (composer.changed(albumScheme)) {
                schemeBits = 4;
            } else {
                schemeBits = 2;
            }
            dirty = dirty | schemeBits;
        }
        if ((changed & 48) == 0) {
            // Content bits: 32 when composer.changedInstance(content) is true, else 16. Example:
            // with changed 0, an unchanged scheme and the same content instance, dirty becomes 2 |
            // 16 = 18, so the skip test can pass.
            dirty = dirty | (composer.changedInstance(content) ? 32 : 16);
        }
        // (dirty & 19) == 18 means scheme bits read 2 and bit 4 is set; only then, with getSkipping() true,
        // is the body skipped.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(-197040107);
            boolean schemeChanged = true;
            // Roles are rebuilt when (dirty & 14) == 4 or the slot still holds Composer.Empty; otherwise
            // the cached ThemeRoles is reused.
            if ((dirty & 14) != 4) {
                schemeChanged = false;
            }
            Object cached = composer.rememberedValue();
            if (schemeChanged || cached == Composer.Empty) {
                // Each foreground color is run through ListeningStats.ensureContrast against a
                // background: paper against ink and against inkRaised, paperMute and accent
                // against ink, and paperDim first against inkRaised, then against inkLine. ink,
                // inkRaised, inkLine and accentDeep are kept as given.
                int paper = albumScheme.paper;
                int ink = albumScheme.ink;
                int paperOnInk = ListeningStats.ensureContrast(paper, ink);
                int inkRaised = albumScheme.inkRaised;
                int paperOnRaised = ListeningStats.ensureContrast(albumScheme.paper, inkRaised);
                int paperDimOnLine = ListeningStats.ensureContrast(ListeningStats.ensureContrast(albumScheme.paperDim, inkRaised), albumScheme.inkLine);
                int paperMuteOnInk = ListeningStats.ensureContrast(albumScheme.paperMute, ink);
                int accentOnInk = ListeningStats.ensureContrast(albumScheme.accent, albumScheme.ink);
                int inkLine = albumScheme.inkLine;
                int accentDeep = albumScheme.accentDeep;
                cached = new ThemeRoles(ink, inkRaised, inkLine, paperOnInk, paperOnRaised, paperDimOnLine, paperMuteOnInk, accentOnInk, accentDeep);
                composer.updateRememberedValue(cached);
            }
            ThemeRoles roles = (ThemeRoles) cached;
            // Pairs with composer.startReplaceGroup(-197040107) above; keep both calls around the cached block.
            composer.endReplaceGroup();
            // All nine colors share this one spec.
            TweenSpec spec = new TweenSpec(600, 0, AnimationSpecKt.FastOutSlowInEasing);
            // Each call keeps its animation state by its position in the composition, so the nine
            // calls must stay in this order and none may become conditional. While a change runs,
            // getValue returns the in-between color, so AlbumColors and the color scheme are
            // rebuilt on each frame of the 600 ms tween.
            State inkColor = SingleValueAnimationKt.animateColorAsState(toColor(roles.background), spec, "album-ink", null, composer, 384, 8);
            State raisedColor = SingleValueAnimationKt.animateColorAsState(toColor(roles.surface), spec, "album-raised", null, composer, 384, 8);
            State lineColor = SingleValueAnimationKt.animateColorAsState(toColor(roles.surfaceVariant), spec, "album-line", null, composer, 384, 8);
            // wash comes straight from the scheme, not from the cached roles, so it gets no
            // contrast adjustment.
            State washColor = SingleValueAnimationKt.animateColorAsState(toColor(albumScheme.wash), spec, "album-wash", null, composer, 384, 8);
            State accentColor = SingleValueAnimationKt.animateColorAsState(toColor(roles.primary), spec, "album-accent", null, composer, 384, 8);
            State accentDeepColor = SingleValueAnimationKt.animateColorAsState(toColor(roles.onPrimary), spec, "album-accent-deep", null, composer, 384, 8);
            State paperColor = SingleValueAnimationKt.animateColorAsState(toColor(roles.onBackground), spec, "album-paper", null, composer, 384, 8);
            State paperDimColor = SingleValueAnimationKt.animateColorAsState(toColor(roles.onSurfaceVariant), spec, "album-paper-dim", null, composer, 384, 8);
            State paperMuteColor = SingleValueAnimationKt.animateColorAsState(toColor(roles.outline), spec, "album-paper-mute", null, composer, 384, 8);
            AlbumColors albumColors = new AlbumColors(((r_2) inkColor.getValue()).a, ((r_2) raisedColor.getValue()).a, ((r_2) lineColor.getValue()).a, ((r_2) washColor.getValue()).a, ((r_2) accentColor.getValue()).a, ((r_2) accentDeepColor.getValue()).a, ((r_2) paperColor.getValue()).a, ((r_2) paperDimColor.getValue()).a, ((r_2) paperMuteColor.getValue()).a);
            // Built from the same animated states as albumColors, wash excepted, so the
            // MaterialTheme colors and AlbumColors move together; accent, accentDeep, paper and
            // paperDim each fill two arguments.
            G.l_2 colorScheme = G.n_2.b(((r_2) accentColor.getValue()).a, ((r_2) accentDeepColor.getValue()).a, ((r_2) accentColor.getValue()).a, ((r_2) accentDeepColor.getValue()).a, ((r_2) inkColor.getValue()).a, ((r_2) paperColor.getValue()).a, ((r_2) raisedColor.getValue()).a, ((r_2) paperColor.getValue()).a, ((r_2) lineColor.getValue()).a, ((r_2) paperDimColor.getValue()).a, 0L, 0L, ((r_2) paperDimColor.getValue()).a, ((r_2) paperMuteColor.getValue()).a, -201842788);
            // The surrounding typography is passed back unchanged, so this theme replaces only
            // colors and shapes.
            Typography typography = (Typography) composer.consume(MaterialThemeKt.getLocalTypography());
            // The content runs inside IxmeRioContentLambda, which receives the animated paperColor
            // state as tint and provides it as the content color alongside albumColors.
            MaterialThemeKt.MaterialTheme(colorScheme, ThemeDefaults.shapes, typography, ComposableLambdaKt.rememberComposableLambda(1160590421, true, new IxmeRioContentLambda(albumColors, paperColor, content), composer), composer, 3120, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // SectionLambda receives changed with kind 2; when scope is null nothing is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionLambda(changed, 2, albumScheme, content));
        }
    }

    /**
     * Widens rgb to long and ORs in 4278190080, which sets bits 24 to 31, before passing it to
     * I_2.d; for rgb from 0 to 16777215 the result equals rgb + 4278190080.
     */
    public static final long toColor(int rgb) {
        return I_2.d(rgb | 4278190080L);
    }
}
