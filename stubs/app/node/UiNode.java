package app.node;

/**
 * Plain stand-in for Compose's Modifier.Node as a hit path holds it; only the type the unreached
 * addHitPath in app/cache/PlayHistoryDao.java names.
 */
public interface UiNode {
}
