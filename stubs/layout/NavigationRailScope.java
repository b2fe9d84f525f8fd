package layout;

/**
 * Stand-in for Compose foundation's ColumnScope (the receiver of NavigationRail's content) under
 * the invented name layout.NavigationRailScope: fill(scope) is Modifier.weight(1f) in it.
 */
public interface NavigationRailScope extends androidx.compose.foundation.layout.ColumnScope {
    static androidx.compose.ui.Modifier.Element fill(NavigationRailScope scope) {
        return t.w_2.a(scope);
    }
}
