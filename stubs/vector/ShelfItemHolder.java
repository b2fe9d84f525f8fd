package vector;

import java.util.List;

/** Stand-in for Compose ui's ImageVector under the invented name vector.ShelfItemHolder: the same class; vectors the stand-in builds are of this class. */
public class ShelfItemHolder extends h0.e_2 {
    public ShelfItemHolder(String name, List<? extends List<String>> paths) {
        super(name, paths);
    }
}
