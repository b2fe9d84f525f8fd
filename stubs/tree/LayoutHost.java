package tree;

import platform.LayoutHandle;

/**
 * Plain stand-in for Compose's root LayoutNode as UiApplier uses it; only what the unreached
 * node-stack members of app/cache/ReleaseCacheDao.java use: handle (its owner) and onClear.
 */
public class LayoutHost {
    public LayoutHandle handle;

    public void onClear() {
    }
}
