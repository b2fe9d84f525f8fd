package androidx.emoji2.text;

import android.content.Context;
import androidx.core.provider.FontRequest;

/**
 * Plain stand-in for emoji2's FontRequestEmojiCompatConfig (emoji2 is not on the class path):
 * only the constructor, keeping the request.
 */
public class FontRequestEmojiCompatConfig {
    public final FontRequest request;

    public FontRequestEmojiCompatConfig(Context context, FontRequest request) {
        this.request = request;
    }
}
