package app.ui2;

import okhttp3.MediaType;

/**
 * Stand-in for the R8-merged outline class app.ui2.AppUtils, for the members its callers use:
 * {@code parseMediaType} is OkHttp's {@code String.toMediaType()}.
 */
public final class AppUtils {
    public static MediaType parseMediaType(String mediaType) {
        return MediaType.get(mediaType);
    }

    /** Compose's Int.sp: the packed TextUnit. */
    public static long packIntToLong(int value) {
        return androidx.compose.ui.unit.TextUnits.sp(value);
    }

    /** Compose's Double.sp: the packed TextUnit. */
    public static long packDoubleToLong(double value) {
        return androidx.compose.ui.unit.TextUnits.sp((float) value);
    }

    /** Compose's Modifier.clip(shape) (ClipKt). */
    public static androidx.compose.ui.Modifier.Element clip(androidx.compose.ui.Modifier modifier, Object shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    /** The cache field of material-icons' Icons.Outlined.History (R8 moved it here). */
    public static vector.ShelfItemHolder layoutCache;

    /** Compose's packFloats(first, second) (InlineClassHelper). */
    public static long packTwoFloats(float first, float second) {
        return androidx.compose.ui.graphics.Packing.packFloats(first, second);
    }
}
