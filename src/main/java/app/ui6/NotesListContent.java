package app.ui6;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.content.ContentTypes;
import app.display.Lyrics;
import ixmerio.AlbumColors;
import app.fn.VectorToValueConverter;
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

public final class NotesListContent implements VectorToValueConverter
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object convert( Object bundle )
    {
        // checkNotNullParameter throws on a null scope before any item is added.
        LazyListScope $this$LazyColumn = (LazyListScope)bundle;
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Credits come first, as a header plus one interval, and only when there is at least one
        // credit.
        if (!items.isEmpty()) {
            LazyListScope.item(
                $this$LazyColumn, "credits-head",
                new ComposeCallback(
                    1891442306, new HeaderItemLambda(resources, 0), true
                )
            );
            // The interval size is the credit count, so 5 credits add one header and 5 rows.
            // ItemsLambda indexes items up to this size.
            int base = items.size();
            // Both the key mapper and the content types read the same items list. It must not
            // change while the list is shown.
            KeyMapper keyMapper = new KeyMapper(new ValueFunction(26), 12, items);
            ContentTypes contentTypes = new ContentTypes(4, items);
            ComposeCallback callback = new ComposeCallback(
                -632812321, new ItemsLambda(items, resources, 1), true);
            // one interval holding every credit row
            $this$LazyColumn.items(base, keyMapper, contentTypes, callback);
        }
        // Any non-null Lyrics adds the lyrics header, even when it has no lines and no plain text.
        if (lyrics != null) {
            LazyListScope.item(
                $this$LazyColumn, "lyrics-head",
                new ComposeCallback(
                    -1101230293, new HeaderItemLambda(resources, 1), true
                )
            );
            // Synced lines take priority, and currentIndex picks the highlighted one. The
            // plain-text row is used only when lines is empty.
            if (!((Collection)lyrics.lines).isEmpty()) {
                // one interval holding every lyric line
                $this$LazyColumn.items(
                    ((List)lyrics.lines).size(),
                    new ValueFunction(27),
                    LazyContentTypes.defaultContentType,
                    new ComposeCallback(
                        -1937295801,
                        new LyricLineItem(lyrics, currentIndex, resources),
                        true
                    )
                );
            }
            else {
                LazyListScope.item(
                    $this$LazyColumn, "plain",
                    new ComposeCallback(
                        1770981895, new ItemLambda(lyrics, resources, 1), true
                    )
                );
            }
        }
        // The empty-state row appears only when neither section was added. Non-null lyrics with no
        // credits shows no empty row.
        if (items.isEmpty() && lyrics == null) {
            LazyListScope.item(
                $this$LazyColumn, "notes-empty",
                new ComposeCallback(
                    -1494229238, new HeaderItemLambda(resources, 2), true
                )
            );
        }
        return Unit.INSTANCE;
    }


    public NotesListContent(
            ArrayList items,
            Lyrics lyrics,
            AlbumColors resources,
            int currentIndex )
    {
        super();
        this.items = items;
        this.lyrics = lyrics;
        this.resources = resources;
        this.currentIndex = currentIndex;
    }


    public final ArrayList items;

    public final Lyrics lyrics;

    public final AlbumColors resources;

    public final int currentIndex;
}
