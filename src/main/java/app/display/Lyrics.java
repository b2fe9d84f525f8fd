/*
 * Parsed lyrics result: a list of timed lines plus optional plain text. lines is declared as
 * Object, but the constructor only accepts a List, and isEmpty relies on that when it casts it
 * back.
 */
package app.display;

import helpers.HashBuilder;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Lyrics {
    public final Object lines;
    public final String plainText;

    public Lyrics(List lines, String plainText) {
        this.lines = lines;
        this.plainText = plainText;
    }

    /**
     * Lyrics count as empty only when there are no timed lines and the plain text is null or
     * whitespace only.
     */
    public final boolean isEmpty() {
        return ((List) this.lines).isEmpty() && (this.plainText == null || StringsKt.isBlank(this.plainText));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Lyrics)) {
            return false;
        }
        Lyrics lyrics = (Lyrics) other;
        return this.lines.equals(lyrics.lines) && Intrinsics.areEqual(this.plainText, lyrics.plainText);
    }

    @Override
    public final int hashCode() {
        int partial = this.lines.hashCode() * 31;
        String str = this.plainText;
        return partial + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return HashBuilder.appendClosing(new StringBuilder("Lyrics(lines=").append(this.lines).append(", plain="), this.plainText, ")");
    }
}
