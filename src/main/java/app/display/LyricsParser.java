/*
 * Builds a Lyrics value from LRC-style text and optional plain text. Each piece the loop visits is
 * trimmed and skipped if empty. A piece that contains one or more timestamp tags and still has
 * text after every tag is removed yields one LrcLine per tag, all sharing that text. The parsed
 * lines are then sorted by time. Trimmed plain text is kept only when no timed line was produced.
 */
package app.display;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class LyricsParser {
    /**
     * A tag is a bracketed 1–2 digit minutes field, a colon and 2 digit seconds, optionally
     * followed by '.' or ':' and 1–3 fraction digits, as in "[01:23.45]". Groups 1, 2 and 3 hold
     * minutes, seconds and fraction.
     */
    public static final U2.l_2 TIMESTAMP_PATTERN = new U2.l_2("\\[(\\d{1,2}):(\\d{2})(?:[.:](\\d{1,3}))?\\]");

    public static Lyrics parse(String lrc, String plainText) {
        List lines;
        if (lrc == null || StringsKt.isBlank(lrc)) {
            lines = CollectionsKt.emptyList();
        } else {
            ArrayList parsedLines = new ArrayList();
            T2.h_2 rawLines = U2.o_2.v0(lrc);
            for (Iterator rawIterator = ((T2.i_2) rawLines.c).iterator(); rawIterator.hasNext();) {
                Object obj = rawIterator.next();
                String line = U2.o_2.M0((String) ((Function1) rawLines.b).invoke(obj)).toString();
                if (!(line.length() == 0)) {
                    U2.l_2 pattern = TIMESTAMP_PATTERN;
                    if (line.length() < 0) {
                        throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + line.length());
                    }
                    List matches = T2.k_2.N0(new T2.h_2(new U2.j_2(pattern, line, 0), U2.k_2.l));
                    if (!matches.isEmpty()) {
                        // Removing every tag leaves the lyric text; "[00:05][00:10]Hello" becomes
                        // "Hello" and produces two entries.
                        String stripped = pattern.d.matcher(line).replaceAll("");
                        Intrinsics.checkNotNullExpressionValue(stripped, "replaceAll(...)");
                        String text = StringsKt.trim(stripped).toString();
                        // A line that holds only tags yields no entries.
                        if (!(text.length() == 0)) {
                            // one lyric line may carry several timestamps; each yields its own entry
                            Iterator it = matches.iterator();
                            while (it.hasNext()) {
                                U2.i_2 match = (U2.i_2) it.next();
                                Integer minutesValue = U2.v_2.g0((String) ((U2.h_2) match.a()).get(1));
                                // If minutes or seconds does not parse as an integer, that tag is
                                // skipped and the line's other tags are still used.
                                if (minutesValue != null) {
                                    int minutes = minutesValue.intValue();
                                    Integer secondsValue = U2.v_2.g0((String) ((U2.h_2) match.a()).get(2));
                                    if (secondsValue != null) {
                                        int seconds = secondsValue.intValue();
                                        String fractionText = (String) ((U2.h_2) match.a()).get(3);
                                        double d = 0.0d;
                                        if (!(fractionText.length() == 0)) {
                                            if (fractionText.length() > 2) {
                                                // pad to three digits and read them as milliseconds
                                                CharSequence padded;
                                                if (3 <= fractionText.length()) {
                                                    padded = fractionText.subSequence(0, fractionText.length());
                                                } else {
                                                    StringBuilder builder = new StringBuilder(3);
                                                    builder.append((CharSequence) fractionText);
                                                    int missing = 3 - fractionText.length();
                                                    if (1 <= missing) {
                                                        int count = 1;
                                                        while (true) {
                                                            builder.append('0');
                                                            if (count == missing) {
                                                                break;
                                                            }
                                                            count++;
                                                        }
                                                    }
                                                    padded = builder;
                                                }
                                                // "345" gives 345 / 1000 = 0.345 s.
                                                Integer millis = StringsKt.toIntOrNull(StringsKt.take(padded.toString(), 3));
                                                if (millis != null) {
                                                    d = millis.intValue() / 1000.0d;
                                                }
                                            } else {
                                                // one digit is read as tenths, two as hundredths
                                                Integer fraction = StringsKt.toIntOrNull(fractionText);
                                                if (fraction != null) {
                                                    // For example, "5" gives 0.5 s and "05" gives 0.05
                                                    // s.
                                                    d = fraction.intValue() / (fractionText.length() == 1 ? 10.0d : 100.0d);
                                                }
                                            }
                                        }
                                        // For example, "[02:05.5]" gives 2 * 60 + 5 + 0.5 = 125.5
                                        // s, and a tag with no fraction gives whole seconds.
                                        parsedLines.add(new LrcLine((minutes * 60) + seconds + d, text));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // OrderedComparator kind 0 orders by timeSeconds, so entries that came from one
            // multi-tag line are spread to their own times.
            if (parsedLines.size() > 1) {
                CollectionsKt.sortWith(parsedLines, new OrderedComparator(0));
            }
            lines = parsedLines;
        }
        String plain = null;
        if (plainText != null) {
            String trimmed = StringsKt.trim(plainText).toString();
            // Plain text that is blank after trimming becomes null.
            plain = trimmed.length() > 0 ? trimmed : null;
        }
        // Timed lines take precedence: when any were parsed, the plain text is dropped, so a
        // result never holds both.
        return new Lyrics(lines, lines.isEmpty() ? plain : null);
    }
}
