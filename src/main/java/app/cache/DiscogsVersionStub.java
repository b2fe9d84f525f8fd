package app.cache;

import hashing.HashBuilder;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A short summary of one version of a Discogs release.
 */
public final class DiscogsVersionStub {
    public final long versionId;
    public final String title;
    public final String format;
    public final Object majorFormats;

    public DiscogsVersionStub(long versionId, String title, String format, List<String> majorFormats) {
        this.versionId = versionId;
        this.title = title;
        this.format = format;
        this.majorFormats = majorFormats;
    }

    /**
     * True when any majorFormats entry equals "LP" ignoring case. Otherwise it falls back to the
     * format text.
     */
    public final boolean isLp() {
        Object majorFormats = this.majorFormats;
        // An empty list only skips the loop; the decision then rests on format alone.
        if (!((Collection) majorFormats).isEmpty()) {
            Iterator it = ((Iterable) majorFormats).iterator();
            while (it.hasNext()) {
                if (StringsKt.equals((String) it.next(), "LP", true)) {
                    return true;
                }
            }
        }
        // CASE_INSENSITIVE with UNICODE_CASE lets "lp" match too. The word
        // boundaries reject matches inside words, e.g. "LPs" does not match, while "Vinyl, LP,
        // Album" does.
        Pattern lpPattern = Pattern.compile("\\bLP\\b", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Intrinsics.checkNotNullExpressionValue(lpPattern, "compile(...)");
        return lpPattern.matcher(this.format).find();
    }

    /**
     * Same checks as isLp plus "Vinyl", so every stub for which isLp is true is also vinyl.
     */
    public final boolean isVinyl() {
        Object majorFormats = this.majorFormats;
        if (!((Collection) majorFormats).isEmpty()) {
            Iterator it = ((Iterable) majorFormats).iterator();
            while (it.hasNext()) {
                String formatName = (String) it.next();
                if (StringsKt.equals(formatName, "Vinyl", true) || StringsKt.equals(formatName, "LP", true)) {
                    return true;
                }
            }
        }
        String format = this.format;
        // Returns false only when both the case-blind contains test for "Vinyl" and the
        // whole-word LP pattern miss.
        if (!StringsKt.contains(format, "Vinyl", true)) {
            Pattern lpPattern = Pattern.compile("\\bLP\\b", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            Intrinsics.checkNotNullExpressionValue(lpPattern, "compile(...)");
            if (!lpPattern.matcher(format).find()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscogsVersionStub)) {
            return false;
        }
        DiscogsVersionStub discogsVersionStub = (DiscogsVersionStub) obj;
        return this.versionId == discogsVersionStub.versionId && this.title.equals(discogsVersionStub.title) && this.format.equals(discogsVersionStub.format) && this.majorFormats.equals(discogsVersionStub.majorFormats);
    }

    @Override
    public final int hashCode() {
        return (this.majorFormats.hashCode() + HashBuilder.d(HashBuilder.d(Long.hashCode(this.versionId) * 31, 31, this.title), 31, this.format));
    }

    @Override
    public final String toString() {
        return "DiscogsVersionStub(id=" + this.versionId + ", title=" + this.title + ", format=" + this.format + ", majorFormats=" + this.majorFormats + ')';
    }
}
