package t;

import androidx.compose.foundation.layout.Arrangement;

/** Stand-in for Compose foundation's Arrangement.SpacedAligned (spacedBy) under its obfuscated name: horizontal and vertical. */
public final class g_2 implements f_2, h_2, Arrangement.HorizontalOrVertical {
    public final float space;
    private final String name;

    public g_2(float space) {
        this(space, "spacedBy(" + space + ")");
    }

    public g_2(float space, String name) {
        this.space = space;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
