// Stand-in for the LRCLIB lyrics API (lrclib.net), for the tests and the start only:
// GET /api/get?artist_name=&track_name=[&album_name=][&duration=] (artist and track matched
// without regard to case, duration within 2 seconds, album preferred when it matches),
// GET /api/get/{id} and GET /api/search?q=|track_name=&artist_name=&album_name=. Synced lyrics are
// written as LRC lines and plain lyrics derived from them, from data/lrclib.json.
package com.vinylnowplaying.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class LrclibServer extends StandInServer {
    private final List<Map<String, Object>> tracks;

    private LrclibServer(Map<String, Object> data) {
        tracks = Json.maps(data.get("tracks"));
    }

    /** Starts the server on a free 127.0.0.1 port with data/lrclib.json. */
    public static LrclibServer start() {
        LrclibServer server = new LrclibServer(Json.load("lrclib.json"));
        server.startServer();
        return server;
    }

    @Override
    protected MockResponse answer(RecordedRequest request, HttpUrl url) {
        List<String> segments = new ArrayList<>(url.pathSegments());
        segments.removeIf(String::isEmpty);
        if (segments.size() >= 2 && segments.get(0).equals("api") && segments.get(1).equals("get")) {
            if (segments.size() == 3) {
                for (Map<String, Object> track : tracks) {
                    if (String.valueOf(Json.num(track, "id")).equals(segments.get(2))) {
                        return json(200, record(track));
                    }
                }
                return trackNotFound();
            }
            if (segments.size() == 2) {
                return get(url);
            }
        }
        if (segments.size() == 2 && segments.get(0).equals("api") && segments.get(1).equals("search")) {
            return search(url);
        }
        return json(404, Json.obj("code", 404L, "name", "NotFound", "message", "The requested resource was not found"));
    }

    private MockResponse get(HttpUrl url) {
        String artist = url.queryParameter("artist_name");
        String title = url.queryParameter("track_name");
        if (artist == null || artist.isBlank()) {
            return missing("artist_name");
        }
        if (title == null || title.isBlank()) {
            return missing("track_name");
        }
        // Album and duration are optional here, while LRCLIB's /api/get requires album_name and
        // duration as well. Without a matching album, the first artist-and-title match is kept; a
        // later track whose album matches replaces it and ends the loop.
        String album = url.queryParameter("album_name");
        Double duration = null;
        String durationText = url.queryParameter("duration");
        if (durationText != null && !durationText.isBlank()) {
            try {
                duration = Double.parseDouble(durationText.trim());
            } catch (NumberFormatException e) {
                return json(400, Json.obj("code", 400L, "name", "BadRequest", "message", "duration must be a number of seconds"));
            }
        }
        Map<String, Object> found = null;
        for (Map<String, Object> track : tracks) {
            if (!sameText(artist, Json.str(track, "artist")) || !sameText(title, Json.str(track, "track"))) {
                continue;
            }
            if (duration != null && Math.abs(Text.seconds(Json.str(track, "duration")) - duration) > 2.0) {
                continue;
            }
            boolean albumMatches = album != null && sameText(album, Json.str(track, "album"));
            if (found == null || albumMatches) {
                found = track;
            }
            if (albumMatches) {
                break;
            }
        }
        return found == null ? trackNotFound() : json(200, record(found));
    }

    private MockResponse search(HttpUrl url) {
        String q = url.queryParameter("q");
        String title = url.queryParameter("track_name");
        if ((q == null || q.isBlank()) && (title == null || title.isBlank())) {
            return missing("q");
        }
        String artist = url.queryParameter("artist_name");
        String album = url.queryParameter("album_name");
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> track : tracks) {
            boolean keep = (q == null || Text.containsAll(q, Json.str(track, "track"), Json.str(track, "artist"), Json.str(track, "album")))
                    && (title == null || Text.containsAll(title, Json.str(track, "track")))
                    && (artist == null || Text.containsAll(artist, Json.str(track, "artist")))
                    && (album == null || Text.containsAll(album, Json.str(track, "album")));
            if (keep && results.size() < 20) {
                results.add(record(track));
            }
        }
        return json(200, results);
    }

    /** Case, surrounding and repeated spaces do not count. */
    private static boolean sameText(String a, String b) {
        return a.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT).equals(b.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT));
    }

    private static Map<String, Object> record(Map<String, Object> track) {
        boolean instrumental = Json.flag(track, "instrumental");
        String plain = null;
        String synced = null;
        // plainLyrics is built from the synced lines with their timestamps dropped, so the two
        // fields always hold the same words here. LRCLIB stores plain lyrics as a field of their
        // own.
        if (!instrumental) {
            List<Object> lines = Json.list(track.get("synced"));
            if (!lines.isEmpty()) {
                StringBuilder lrc = new StringBuilder();
                StringBuilder text = new StringBuilder();
                for (Object line : lines) {
                    List<Object> parts = Json.list(line);
                    double at = ((Number) parts.get(0)).doubleValue();
                    String words = String.valueOf(parts.get(1));
                    if (lrc.length() > 0) {
                        lrc.append('\n');
                        text.append('\n');
                    }
                    long hundredths = Math.round(at * 100);
                    lrc.append(String.format(Locale.ROOT, "[%02d:%02d.%02d] %s", hundredths / 6000, hundredths / 100 % 60, hundredths % 100, words));
                    text.append(words);
                }
                synced = lrc.toString();
                plain = text.toString();
            } else if (track.containsKey("plain")) {
                plain = String.join("\n", Json.strings(track.get("plain")));
            }
        }
        return Json.obj("id", Json.num(track, "id"),
                "name", Json.str(track, "track"),
                "trackName", Json.str(track, "track"),
                "artistName", Json.str(track, "artist"),
                "albumName", Json.str(track, "album"),
                "duration", (double) Text.seconds(Json.str(track, "duration")),
                "instrumental", instrumental,
                "plainLyrics", plain,
                "syncedLyrics", synced);
    }

    private static MockResponse trackNotFound() {
        return json(404, Json.obj("code", 404L, "name", "TrackNotFound", "message", "Failed to find specified track"));
    }

    private static MockResponse missing(String parameter) {
        return json(400, Json.obj("code", 400L, "name", "BadRequest", "message", "Missing query parameter: " + parameter));
    }
}
