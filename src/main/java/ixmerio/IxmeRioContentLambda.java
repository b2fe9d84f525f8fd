package ixmerio;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import c0.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Outer layer: provides colors and tint, then runs an IxmeRioSurface built with the same content
 * and tint.
 */
public final class IxmeRioContentLambda implements Function2 {
    public final AlbumColors colors;
    public final State tint;
    public final ComposableLambdaImpl content;

    public IxmeRioContentLambda(AlbumColors albumColors, State state, ComposableLambdaImpl content) {
        this.colors = albumColors;
        this.tint = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 together with getSkipping() returning true skip the whole providing block.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Provides the album colors and the tint as content color.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{IxmeRioKt.LocalAlbumColors.provides(this.colors), ContentColorKt.getLocalContentColor().provides(new r_2(((r_2) this.tint.getValue()).a))}, ComposableLambdaKt.rememberComposableLambda(-1961789547, true, new IxmeRioSurface(this.content, this.tint), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
