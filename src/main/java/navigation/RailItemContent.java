/*
 * Draws one piece of a rail item as a two-argument composable lambda, taking the composer and the
 * changed flags. The kind picks among a plain icon, a text label, or the outlined album icon
 * turned through RotationLayerBlock. In both icon cases the label also serves as the icon's
 * content description.
 */
package navigation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.AlbumKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable contents of the rail, chosen by kind: 0 an item's icon, 1 an item's label, 2 the
 * listening toggle's record, turned by the rotation.
 */
public final class RailItemContent implements Function2 {
    public final int kind;
    public final ImageVector icon;
    public final String label;
    public final Animatable rotation;

    public RailItemContent(int kind, ImageVector icon, String label, Animatable rotation) {
        this.kind = kind;
        this.icon = icon;
        this.label = label;
        this.rotation = rotation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the flags say nothing changed; the captured values never change.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Any kind other than 0 or 1 falls to the record, so kind 2 and kind 5 both draw the same
        // turning album icon.
        switch (this.kind) {
            case 0:
                IconKt.Icon(this.icon, this.label, null, 0L, composer, 0, 12);
                break;
            case 1:
                // Only the label is passed; every other Text argument is left at its default.
                TextKt.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                break;
            default:
                // The rotation is read inside the layer block, not here, so as the Animatable
                // moves only the layer's rotationZ is updated and this content is not recomposed
                // on every frame.
                IconKt.Icon(AlbumKt.getAlbum(Icons.Outlined.INSTANCE), this.label, GraphicsLayerModifierKt.graphicsLayer(Modifier.Companion, new RotationLayerBlock(this.rotation)), 0L, composer, 0, 8);
                break;
        }
        return Unit.INSTANCE;
    }
}
