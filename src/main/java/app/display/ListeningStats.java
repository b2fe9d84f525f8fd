/*
 * Helpers behind a listening display. The colour code converts sRGB to relative luminance, tests a
 * contrast ratio and lightens a colour by binary search until it passes 4.5:1. The sample code
 * measures RMS and peak of 16-bit PCM and calls a block silent only when both are low.
 * buildSummary is the main path: it keeps sessions from the current local month, merges them into
 * played records keyed by id or by artist and title, and takes the top five. It then stamps each
 * shelf record with its latest play time across all sessions before taking eight.
 */
package app.display;

import hashing.HashBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import util.Utils;

public final class ListeningStats {
    public static final ListeningStats INSTANCE = new ListeningStats();

    /**
     * sRGB transfer curve: linear below 0.04045, otherwise a 2.4 power; channel 255 gives 1.0 and
     * 0 gives 0.
     */
    public static double linearizeChannel(int component) {
        double c = component / 255.0d;
        return c <= 0.04045d ? c / 12.92d : Math.pow((c + 0.055d) / 1.055d, 2.4d);
    }

    // Binary-searches a lighter shade of the color until it reaches a 4.5:1 contrast against bg.
    public static int ensureContrast(int rgb, int bg) {
        if (meetsContrast(rgb, bg, 4.5d)) {
            return rgb;
        }
        // Only lightness changes; hue and saturation are kept, and the search runs from the
        // current lightness up to 0.98.
        float[] hsl = Utils.colorToHsl(rgb);
        float lo = hsl[2];
        float hi = 0.98f;
        int candidate = Utils.hslToColor(hsl[0], hsl[1], 0.92f);
        // Twelve halvings narrow the range to 1/4096 of its width; each passing probe lowers hi,
        // so the darkest passing lightness seen is kept.
        for (int i = 0; i < 12; i++) {
            float mid = (lo + hi) / 2.0f;
            int c = Utils.hslToColor(hsl[0], hsl[1], mid);
            if (meetsContrast(c, bg, 4.5d)) {
                candidate = c;
                hi = mid;
            } else {
                lo = mid;
            }
        }
        // If even that fails, a very light, low-saturation shade of the same hue is returned
        // without a further check.
        return meetsContrast(candidate, bg, 4.5d) ? candidate : Utils.hslToColor(hsl[0], 0.08f, 0.94f);
    }

    public static String formatHours(double hours) {
        // Under 10 hours one decimal is shown, otherwise whole hours, with a US decimal point:
        // 2.345 gives "2.3 h", 12.6 gives "13 h", and zero or less gives "0 h".
        return hours <= 0.0d ? "0 h" : hours < 10.0d ? String.format(Locale.US, "%.1f h", Arrays.copyOf(new Object[]{Double.valueOf(hours)}, 1)) : String.format(Locale.US, "%.0f h", Arrays.copyOf(new Object[]{Double.valueOf(hours)}, 1));
    }

    public static double relativeLuminance(int c) {
        // Takes the red, green and blue bytes of a packed 0xRRGGBB int, ignoring alpha, and
        // weights them with the standard sRGB luminance coefficients.
        double rs = linearizeChannel((c >>> 16) & 255);
        double gs = linearizeChannel((c >>> 8) & 255);
        double bs = linearizeChannel(c & 255);
        return (0.2126d * rs) + (0.7152d * gs) + (0.0722d * bs);
    }

    public static boolean meetsContrast(int a, int b, double minRatio) {
        double la = relativeLuminance(a);
        double lb = relativeLuminance(b);
        // WCAG-style ratio (lighter + 0.05) / (darker + 0.05); white on black gives 21. The 1e-9
        // slack lets a ratio that misses the threshold only by rounding still pass.
        double lighter = Math.max(la, lb) + 0.05d;
        double darker = Math.min(la, lb) + 0.05d;
        return (lighter / darker) + 1.0E-9d >= minRatio;
    }

    public static double rms(short[] samples) {
        int len = samples.length;
        Intrinsics.checkNotNullParameter(samples, "samples");
        double sumSq = 0.0d;
        if (len > 0) {
            int length = samples.length;
            int count = Math.min(len, length);
            for (int i = 0; i < count; i++) {
                // Scaling by 32768 maps samples into [-1, 1); samples {16384, -16384} give an RMS
                // of 0.5, and empty input gives 0.
                double sample = samples[i] / 32768.0d;
                sumSq += sample * sample;
            }
            sumSq = Math.sqrt(sumSq / count);
        }
        return sumSq;
    }

    public boolean isSilent(short[] samples, double floor) {
        if (samples.length == 0) {
            return true;
        }
        // The floor is raised to at least 0.0004 and then doubled: with a floor of 0.001, any RMS
        // of 0.002 or more counts as sound.
        if (rms(samples) >= RangesKt.coerceAtLeast(floor, 4.0E-4d) * 2.0d) {
            return false;
        }
        // A low RMS alone is not enough; a single sample of magnitude 250 or more also marks the
        // block as not silent.
        return peakSample(this, samples) < 250;
    }

    public static int peakSample(ListeningStats listeningStats, short[] samples) {
        int len = samples.length;
        listeningStats.getClass();
        Intrinsics.checkNotNullParameter(samples, "samples");
        int peak = 0;
        int count = Math.min(len, samples.length);
        for (int i = 0; i < count; i++) {
            // Widening to int before abs keeps -32768 as 32768 rather than overflowing a short.
            int magnitude = Math.abs((int) samples[i]);
            if (magnitude > peak) {
                peak = magnitude;
            }
        }
        return peak;
    }

    public static MonthStats buildSummary(List<PlaySessionRow> sessions, List<ShelfRecord> shelf, long nowMillis) {
        // Month boundaries follow the JVM default time zone.
        TimeZone zone = TimeZone.getDefault();
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Intrinsics.checkNotNullParameter(shelf, "shelf");
        Intrinsics.checkNotNullParameter(zone, "timeZone");
        Calendar cal = Calendar.getInstance(zone);
        cal.setTimeInMillis(nowMillis);
        // Resetting the day, hour, minute, second and millisecond gives local midnight on the 1st.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long monthStart = cal.getTimeInMillis();
        ArrayList monthSessions = new ArrayList();
        for (Object it : sessions) {
            // Sessions starting at or after local midnight on the 1st are kept; there is no upper
            // bound at nowMillis.
            if (((PlaySessionRow) it).startedAtEpochMs >= monthStart) {
                monthSessions.add(it);
            }
        }
        // Sessions are grouped by id when known, otherwise by artist and title.
        LinkedHashMap records = new LinkedHashMap();
        Iterator monthIterator = monthSessions.iterator();
        while (monthIterator.hasNext()) {
            PlaySessionRow session = (PlaySessionRow) monthIterator.next();
            Number id = session.discogsId;
            String rawTitle = session.album;
            String rawArtist = session.artist;
            String key = id != null ? HashBuilder.concat("id:", id.longValue()) : null;
            if (key == null) {
                key = "t:" + rawArtist + "|" + rawTitle;
            }
            PlayedRecord existing = (PlayedRecord) records.get(key);
            Long sessionId = session.discogsId;
            // A missing id, blank title or blank artist falls back to what the group already
            // holds, so a later session cannot erase a known value; with nothing to fall back on,
            // title and artist become empty strings.
            Long discogsId = sessionId == null ? existing != null ? existing.discogsId : null : sessionId;
            String title = StringsKt.isBlank(rawTitle) ? existing != null ? existing.album : null : rawTitle;
            if (title == null) {
                title = "";
            }
            String artist = StringsKt.isBlank(rawArtist) ? existing != null ? existing.artist : null : rawArtist;
            if (artist == null) {
                artist = "";
            }
            // The cover of the latest session that has one wins.
            String coverUrl = session.coverUrl != null ? session.coverUrl : existing != null ? existing.coverUrl : null;
            // Each session adds one play and its needle time: sessions of 600000 and 900000 ms
            // under one key give plays 2 and needleMs 1500000.
            records.put(key, new PlayedRecord(discogsId, title, artist, coverUrl, (existing != null ? existing.plays : 0) + 1, (existing != null ? existing.needleMs : 0L) + session.needleMs));
        }
        Collection<PlayedRecord> values = records.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        // At most five records, in the order given by the comparator chain.
        List mostPlayed = CollectionsKt.take(CollectionsKt.sortedWith(values, new OrderingComparator(3, new OrderedComparator(2))), 5);
        // Latest activity per id over all sessions, not only this month's.
        HashMap lastActivity = new HashMap();
        Iterator sessionIterator = sessions.iterator();
        while (sessionIterator.hasNext()) {
            PlaySessionRow row = (PlaySessionRow) sessionIterator.next();
            Long id = row.discogsId;
            if (id != null) {
                // A session counts at its end time when known, otherwise at its start.
                long groupTime = row.endedAtEpochMs != null ? row.endedAtEpochMs : row.startedAtEpochMs;
                Long latest = (Long) lastActivity.get(id);
                if (latest == null || groupTime > latest.longValue()) {
                    lastActivity.put(id, Long.valueOf(groupTime));
                }
            }
        }
        ArrayList<ShelfRecord> shelfWithActivity = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shelf, 10));
        for (ShelfRecord shelfRecord : shelf) {
            // Shelf records with no id, or with no sessions, get a null activity time.
            Long activityMs = (Long) lastActivity.get(shelfRecord.discogsId);
            String album = shelfRecord.album;
            Intrinsics.checkNotNullParameter(album, "album");
            String shelfArtist = shelfRecord.artist;
            Intrinsics.checkNotNullParameter(shelfArtist, "artist");
            shelfWithActivity.add(new ShelfRecord(shelfRecord.discogsId, album, shelfArtist, shelfRecord.coverUrl, activityMs));
        }
        // Sorted by the comparator chain and cut to at most eight.
        List neglectedAlbums = CollectionsKt.take(CollectionsKt.sortedWith(shelfWithActivity, new OrderingComparator(2, new OrderingComparator(1, new OrderedComparator(1)))), 8);
        Calendar monthCal = Calendar.getInstance(zone);
        monthCal.setTimeInMillis(nowMillis);
        // The full month name in the default locale, then the year.
        String month = monthCal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        if (month == null) {
            month = "";
        }
        int year = monthCal.get(Calendar.YEAR);
        long totalMs = 0;
        for (Object session : monthSessions) {
            totalMs += ((PlaySessionRow) session).needleMs;
        }
        String monthTitle = month + " " + year;
        // The count is of this month's sessions, not of grouped records.
        return new MonthStats(monthTitle, totalMs, monthSessions.size(), mostPlayed, neglectedAlbums);
    }

    // Frames are counted at 16 kHz.
    public static double estimatePosition(double base, long anchorMs, int framesSinceAnchor, long nowMs) {
        // Frames become whole ms by integer division, the anchor is moved back by them, and the
        // elapsed time is floored at 0 before base is added: base 10, anchor 5000, 16000 frames
        // and now 6000 give 6000 − 4000 = 2000 ms, so 12.0.
        return RangesKt.coerceAtLeast(nowMs - (anchorMs - ((framesSinceAnchor * 1000L) / 16000)), 0L) / 1000.0d + base;
    }
}
