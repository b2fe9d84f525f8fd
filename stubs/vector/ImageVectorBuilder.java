package vector;

import java.util.List;

/** Stand-in for Compose ui's ImageVector.Builder under the invented name: (name), static addPath(builder, nodes, fill), build. */
public class ImageVectorBuilder extends androidx.compose.ui.graphics.vector.ImageVector.Builder {
    public ImageVectorBuilder(String name) {
        super(name);
    }

    /** addPath$default(builder, pathData, fill) */
    public static ImageVectorBuilder addPath(ImageVectorBuilder builder, List<String> pathData, Object fill) {
        builder.addPath(pathData, fill);
        return builder;
    }
}
