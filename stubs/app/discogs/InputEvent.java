package app.discogs;

import app.collection.LongMap;

/**
 * Plain stand-in for Compose's InternalPointerEvent (its pointer changes by id); only the changes
 * the unreached dispatchChanges in app/cache/PlayHistoryDao.java reads. Not app code.
 */
public class InputEvent {
    public LongMap changes = new LongMap();
}
