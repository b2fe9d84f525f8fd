package app.input;

import app.collection.ObjectList;
import app.discogs.InputEvent;
import app.node.UiNode;
import java.util.ArrayList;

/**
 * Plain stand-in for Compose's HitPathTracker Node (one modifier node on a pointer's hit path);
 * only what the unreached HitPathTracker members of app/cache/PlayHistoryDao.java use: node,
 * pointerIds, isIn, removeInvalid, dispatchMain and dispatchFinal. Dispatch reports nothing
 * consumed.
 */
public class HitNode extends NodeRoot {
    public final UiNode node;
    public final ArrayList<Long> pointerIds = new ArrayList<>();
    public boolean isIn = true;

    public HitNode(UiNode node) {
        super(0);
        this.node = node;
    }

    public void removeInvalid(long pointerId, ObjectList hitNodes) {
        if (!hitNodes.contains(this)) {
            pointerIds.remove(pointerId);
        }
    }

    /**
     * Compose's Node passes the event to its modifier node and children; this stub dispatches
     * nothing and always returns false.
     */
    public boolean dispatchMain(InputEvent event, boolean isInBounds) {
        return false;
    }

    public boolean dispatchFinal(InputEvent event) {
        return false;
    }
}
