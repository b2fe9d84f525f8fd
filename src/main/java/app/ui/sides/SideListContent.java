/*
 * Turns a list of side blocks into lazy-list content. invoke runs inside the list's content block
 * and walks the blocks in list order, adding for each one keyed header item and then an unkeyed
 * run of line rows. Both item lambdas share the block and the colours captured at construction,
 * and nothing is kept between calls.
 */
package app.ui.sides;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.display.SideBlock;
import app.ui6.ItemLambda;
import app.ui6.ItemsLambda;

import ixmerio.AlbumColors;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Content of the now-playing side list: for each side block a header (the side and its length)
 * and then one row per line. So each block takes lines + 1 items, which the screen's scroll target
 * counts on. The kind is the lambda's number (5).
 */
public final class SideListContent implements Function1 {
    public final List sides;
    public final int kind;
    public final AlbumColors colors;

    public SideListContent(List sides, int kind, AlbumColors colors) {
        this.sides = sides;
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object scopeArg) {
        LazyListScope scope = (LazyListScope) scopeArg;
        for (Object value : sides) {
            SideBlock block = (SideBlock) value;
            List lines = (List) block.lines;
            // The header key comes from block.side, so two blocks with the same side give two
            // items with one key.
            scope.item("side:" + block.side, null,
                    ComposableLambdaKt.composableLambdaInstance(-1454201737, true, new ItemLambda(block, colors, 0)));
            scope.items(lines.size(), null, null,
                    ComposableLambdaKt.composableLambdaInstance(714493696, true, new ItemsLambda(lines, block, 0)));
        }
        return Unit.INSTANCE;
    }
}
