/*
 * Fills a LazyColumn's notes list each time it is invoked, adding keyed single items and item
 * intervals in a fixed order. The order is the credits header and rows, then the lyrics header
 * with either one row per synced line or a single plain-text row, then the empty-state row. Each
 * row's content is a ComposeCallback wrapping HeaderItemLambda, ItemsLambda, LyricLineItem or
 * ItemLambda together with an int and true. All data comes from the four fields, read afresh on
 * each invoke.
 */
package app.ui6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.content.ContentTypes;
import app.display.Lyrics;
import ixmerio.AlbumColors;
import kotlin.jvm.functions.Function1;
import app.lambda.ComposeCallback;
import app.ui4.LazyContentTypes;
import app.ui4.LazyListScope;
import app.util.KeyMapper;
import app.valuefn.ValueFunction;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the notes list: a credits section, a lyrics section (synced lines or
 * plain text), or an empty-state row when there is neither.
 */
///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class NotesListContent implements Function1
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object scopeArg )
    {
        // checkNotNullParameter throws on a null scope before any item is added.
        LazyListScope scope = (LazyListScope)scopeArg;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
        // Credits come first, as a header plus one interval, and only when there is at least one
        // credit.
        if (!credits.isEmpty()) {
            // HeaderItemLambda's second argument selects the header: 0 here for credits, 1 for
            // lyrics and 2 for the empty state. The item keys credits-head, lyrics-head, plain and
            // notes-empty are all distinct.
            LazyListScope.item(
                scope, "credits-head",
                new ComposeCallback(
                    1891442306, new HeaderItemLambda(colors, 0), true
                )
            );
            // The interval size is the credit count, so 5 credits add one header and 5 rows.
            // ItemsLambda indexes credits up to this size.
            int count = credits.size();
            // Both the key mapper and the content types read the same credits list. It must not
            // change while the list is shown.
            KeyMapper keyMapper = new KeyMapper(new ValueFunction(26), 12, credits);
            ContentTypes contentTypes = new ContentTypes(4, credits);
            // ItemsLambda receives the same credits list that sized the interval, with 1 as its
            // last argument.
            ComposeCallback callback = new ComposeCallback(
                -632812321, new ItemsLambda(credits, colors, 1), true);
            // one interval holding every credit row
            scope.items(count, keyMapper, contentTypes, callback);
        }
        // Any non-null Lyrics adds the lyrics header, even when it has no lines and no plain text.
        if (lyrics != null) {
            // For lyrics with 40 synced lines, this adds lyrics-head followed by a 40-row interval
            // keyed by ValueFunction(27) with the default content type, and every row is drawn by
            // one LyricLineItem holding lineIndex as its selectedIndex.
            LazyListScope.item(
                scope, "lyrics-head",
                new ComposeCallback(
                    -1101230293, new HeaderItemLambda(colors, 1), true
                )
            );
            // Synced lines take priority, and lineIndex picks the highlighted one. The
            // plain-text row is used only when lines is empty.
            if (!((Collection)lyrics.lines).isEmpty()) {
                // one interval holding every lyric line
                scope.items(
                    ((List)lyrics.lines).size(),
                    new ValueFunction(27),
                    LazyContentTypes.defaultContentType,
                    new ComposeCallback(
                        -1937295801,
                        new LyricLineItem(lyrics, lineIndex, colors),
                        true
                    )
                );
            }
            else {
                // The row is added whenever lines is empty, whatever the plain text holds, and
                // ItemLambda receives the whole Lyrics object.
                LazyListScope.item(
                    scope, "plain",
                    new ComposeCallback(
                        1770981895, new ItemLambda(lyrics, colors, 1), true
                    )
                );
            }
        }
        // The empty-state row appears only when neither section was added. Non-null lyrics with no
        // credits shows no empty row.
        if (credits.isEmpty() && lyrics == null) {
            // For example, no credits and null lyrics gives only notes-empty, while 3 credits and
            // null lyrics gives credits-head and 3 rows with no empty-state row.
            LazyListScope.item(
                scope, "notes-empty",
                new ComposeCallback(
                    -1494229238, new HeaderItemLambda(colors, 2), true
                )
            );
        }
        return Unit.INSTANCE;
    }


    /**
     * credits must be non-null, because isEmpty and size are called on it on every invoke; lyrics
     * may be null.
     */
    public NotesListContent(
            ArrayList credits,
            Lyrics lyrics,
            AlbumColors colors,
            int lineIndex )
    {
        super();
        this.credits = credits;
        this.lyrics = lyrics;
        this.colors = colors;
        this.lineIndex = lineIndex;
    }


    public final ArrayList credits;

    public final Lyrics lyrics;

    public final AlbumColors colors;

    /**
     * lineIndex is read only when lyrics has synced lines, and it is passed on unchecked.
     */
    public final int lineIndex;
}
