/*
 * Composes a horizontal lazy row of text items from the list in a MutableState, scrolled by the
 * given LazyListState. Reading items.getValue() during composition makes a later change to that
 * state run this lambda again. The LaunchedEffect keyed on the list restarts effectBlock only when
 * the new list is not equal to the previous key.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * The carousel's content (ScreensKt.showCarousel): the collected items in a row scrolled by the
 * list state, each shown as its text; effectBlock runs as an effect each time the items change
 * (for example to scroll to the newest).
 */
public final class CarouselContent implements Function2 {
    public final LazyListState lazyListState;
    public final Modifier modifier;
    public final Function2 effectBlock;
    public final MutableState items;

    public CarouselContent(LazyListState lazyListState, Modifier modifier, Function2 effectBlock, MutableState items) {
        this.lazyListState = lazyListState;
        this.modifier = modifier;
        this.effectBlock = effectBlock;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // By the Compose changed-flag convention, low bits equal to 2 mean no input changed. If
        // the composer also allows skipping, the whole group is skipped and the previous output
        // stays.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        List list = (List) items.getValue();
        // A list equal to the last key keeps the running effect. A different list cancels it and
        // starts effectBlock again.
        EffectsKt.LaunchedEffect(list, effectBlock, composer, 0);
        Function4 itemContent = (scope, index, itemComposer, changed) -> {
            // Each item shows String.valueOf of its element, so a null element appears as the text
            // null.
            TextKt.Text(String.valueOf(list.get((Integer) index)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, (Composer) itemComposer, 0, 3072, 122878);
            return Unit.INSTANCE;
        };
        Function1 content = scope -> {
            ((LazyListScope) scope).items(list.size(), null, null, itemContent);
            return Unit.INSTANCE;
        };
        LazyDslKt.LazyRow(modifier, lazyListState, null, false, null, null, null, true, content, composer, 0, 252);
        return Unit.INSTANCE;
    }
}
