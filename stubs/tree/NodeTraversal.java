package tree;

/**
 * Plain stand-in for Compose's DelegatableNode traversal helpers (findNearestAncestor by type key);
 * only the findAncestor the unreached nested-scroll members of app/cache/CollectionDao.kt
 * call. There is no node tree here, so no ancestor is found.
 */
public final class NodeTraversal {
    public static Object findAncestor(Object node) {
        // Always null here, where Compose's findNearestAncestor walks up the node tree to the
        // nearest node with the type key.
        return null;
    }
}
