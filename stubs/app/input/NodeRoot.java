package app.input;

import app.collection.LongMap;
import app.discogs.InputEvent;
import app.layout.Coordinates;
import app.vector.ItemVector;

/**
 * Plain stand-in for Compose's HitPathTracker NodeParent (the root of the hit path tree); only what
 * the unreached HitPathTracker members of app/cache/PlayHistoryDao.java use: the (kind)
 * constructor, children, buildCache and cleanUp. Nothing is cached, so buildCache says false.
 */
public class NodeRoot {
    public final ItemVector children = new ItemVector();

    public NodeRoot(int kind) {
    }

    /**
     * Compose's NodeParent builds its children's caches, but this stub always returns false.
     */
    public boolean buildCache(LongMap changes, Coordinates parentCoordinates, InputEvent event, boolean isInBounds) {
        return false;
    }

    public void cleanUp(InputEvent event) {
    }
}
