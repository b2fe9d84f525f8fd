// Stand-in for the MusicBrainz web service (musicbrainz.org/ws/2, JSON), for the tests and the
// start only: release and recording search (Lucene-style queries such as
// release:"X" AND artist:"Y", scored 0..100), release lookup with inc=recordings, and recording
// lookup with inc=releases. Answers are computed from the request and data/musicbrainz.json.
package com.vinylnowplaying.standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers MusicBrainz ws/2 requests in JSON from loaded data, but only for releases and
 * recordings, while MusicBrainz searches and looks up many more entity types.
 */
public final class MusicBrainzServer extends StandInServer {
    private static final Pattern MBID = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");
    private static final Pattern CLAUSE = Pattern.compile(
            "((?:AND|OR|NOT)(?=\\s|$)|&&|\\|\\||!)|(?:([A-Za-z_-]+):)?(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^\\s()\"]+))");

    private final MusicBrainzData data;

    private MusicBrainzServer(MusicBrainzData data) {
        this.data = data;
    }

    /** Starts the server on a free 127.0.0.1 port with data/musicbrainz.json. No rate limit at start. */
    public static MusicBrainzServer start() {
        // No rate limit is set here, whereas MusicBrainz throttles each client to about one
        // request a second.
        MusicBrainzServer server = new MusicBrainzServer(new MusicBrainzData(Json.load("musicbrainz.json")));
        server.startServer();
        return server;
    }

    /** MusicBrainz answers an exceeded rate limit with 503. */
    @Override
    protected MockResponse tooManyRequests(long retryAfterSeconds) {
        return json(503, Json.obj("error", "Your requests are exceeding the allowable rate limit. Please see"
                + " https://wiki.musicbrainz.org/XMLWebService for more information.")).setHeader("Retry-After", retryAfterSeconds);
    }

    @Override
    protected MockResponse answer(RecordedRequest request, HttpUrl url) {
        List<String> segments = new ArrayList<>(url.pathSegments());
        segments.removeIf(String::isEmpty);
        String fmt = url.queryParameter("fmt");
        // A missing fmt still gives JSON and an Accept header is never read here, while
        // MusicBrainz answers XML by default and also serves fmt=xml, which gets 406 in this stub.
        if (fmt != null && !fmt.equalsIgnoreCase("json")) {
            return json(406, Json.obj("error", "This stand-in answers fmt=json only."));
        }
        if (segments.size() < 3 || !segments.get(0).equals("ws") || !segments.get(1).equals("2")) {
            return json(404, notFound());
        }
        String entity = segments.get(2);
        // Unknown inc values are silently ignored in this stub, while MusicBrainz rejects them
        // with a 400 error.
        Set<String> inc = Text.words(url.queryParameter("inc") == null ? "" : url.queryParameter("inc").replace('+', ' '));
        if (segments.size() == 3) {
            String query = url.queryParameter("query");
            if (query == null || query.isBlank()) {
                return json(400, Json.obj("error", "Invalid search query: the query parameter is missing."));
            }
            int limit = Math.min(Math.max(1, intParam(url, "limit", 25)), 100);
            int offset = Math.max(0, intParam(url, "offset", 0));
            if (entity.equals("release")) {
                return json(200, searchReleases(query, limit, offset));
            }
            if (entity.equals("recording")) {
                return json(200, searchRecordings(query, limit, offset));
            }
            return json(400, Json.obj("error", "This stand-in searches releases and recordings only."));
        }
        if (segments.size() == 4) {
            String id = segments.get(3).toLowerCase(Locale.ROOT);
            if (!MBID.matcher(id).matches()) {
                return json(400, Json.obj("error", "Invalid mbid."));
            }
            if (entity.equals("release")) {
                Map<String, Object> release = data.releases.get(id);
                return release == null ? json(404, notFound()) : json(200, releaseLookup(release, inc));
            }
            if (entity.equals("recording")) {
                MusicBrainzData.Recording recording = data.recordings.get(id);
                return recording == null ? json(404, notFound()) : json(200, recordingLookup(recording, inc));
            }
        }
        return json(404, notFound());
    }

    private static Map<String, Object> notFound() {
        return Json.obj("error", "Not Found", "help", "For usage, please see: https://musicbrainz.org/development/mmd");
    }

    // ---- lookups ----

    private Map<String, Object> releaseLookup(Map<String, Object> release, Set<String> inc) {
        Map<String, Object> json = releaseBase(release);
        List<Map<String, Object>> covers = Json.maps(release.get("cover-art"));
        boolean front = covers.stream().anyMatch(c -> Json.strings(c.get("types")).contains("Front"));
        boolean back = covers.stream().anyMatch(c -> Json.strings(c.get("types")).contains("Back"));
        json.put("cover-art-archive", Json.obj("artwork", !covers.isEmpty(), "count", (long) covers.size(),
                "front", front, "back", back, "darkened", false));
        boolean credits = inc.contains("artist") || inc.contains("artists") || inc.contains("credits");
        if (credits) {
            json.put("artist-credit", artistCredit(release.get("artist-credit")));
        }
        if (inc.contains("release") || inc.contains("groups")) {
            json.put("release-group", releaseGroup(release));
        }
        if (inc.contains("labels")) {
            json.put("label-info", labelInfo(release));
        }
        List<Object> media = new ArrayList<>();
        int position = 0;
        for (Map<String, Object> medium : Json.maps(release.get("media"))) {
            position++;
            List<Map<String, Object>> tracks = Json.maps(medium.get("tracks"));
            // Medium titles are always empty here, while MusicBrainz returns each medium's own
            // title.
            Map<String, Object> mediumJson = Json.obj("position", (long) position, "title", "", "format", Json.str(medium, "format"),
                    "track-count", (long) tracks.size(), "track-offset", 0L);
            if (inc.contains("recordings")) {
                List<Object> trackJson = new ArrayList<>();
                int index = 0;
                for (Map<String, Object> track : tracks) {
                    index++;
                    MusicBrainzData.Recording recording = data.recording(Json.str(release, "id"), Json.str(track, "number"));
                    Map<String, Object> entry = Json.obj("id", Text.stableUuid("track", recording.id),
                            "position", (long) index,
                            "number", Json.str(track, "number"),
                            "title", Json.str(track, "title"),
                            "length", recording.lengthMs);
                    if (credits) {
                        entry.put("artist-credit", artistCredit(release.get("artist-credit")));
                    }
                    entry.put("recording", recordingBase(recording));
                    trackJson.add(entry);
                }
                mediumJson.put("tracks", trackJson);
            }
            media.add(mediumJson);
        }
        json.put("media", media);
        return json;
    }

    private Map<String, Object> recordingLookup(MusicBrainzData.Recording recording, Set<String> inc) {
        Map<String, Object> json = recordingBase(recording);
        if (inc.contains("artist") || inc.contains("artists") || inc.contains("credits")) {
            json.put("artist-credit", artistCredit(recording.release.get("artist-credit")));
        }
        if (inc.contains("releases")) {
            json.put("releases", Json.array(releaseBase(recording.release)));
        }
        return json;
    }

    private Map<String, Object> releaseBase(Map<String, Object> release) {
        // Status, quality, packaging, text representation and ASIN are fixed in this stub, whereas
        // MusicBrainz reports each release's own values.
        return Json.obj("id", Json.str(release, "id"),
                "title", Json.str(release, "title"),
                "status", "Official",
                "quality", "normal",
                "packaging", null,
                "text-representation", Json.obj("language", "eng", "script", "Latn"),
                "date", Json.str(release, "date"),
                "country", Json.str(release, "country"),
                "release-events", Json.array(Json.obj("date", Json.str(release, "date"))),
                "barcode", Json.str(release, "barcode"),
                "asin", null,
                "disambiguation", "");
    }

    private static Map<String, Object> recordingBase(MusicBrainzData.Recording recording) {
        return Json.obj("id", recording.id, "title", recording.title, "length", recording.lengthMs,
                "disambiguation", "", "video", false, "first-release-date", Json.str(recording.release, "date"));
    }

    private List<Object> artistCredit(Object credits) {
        List<Object> json = new ArrayList<>();
        for (Map<String, Object> credit : Json.maps(credits)) {
            Map<String, Object> artist = data.artists.getOrDefault(Json.str(credit, "artist"), Json.obj());
            json.add(Json.obj("name", Json.str(artist, "name"), "joinphrase", Json.str(credit, "joinphrase"),
                    "artist", Json.obj("id", Json.str(artist, "id"), "name", Json.str(artist, "name"),
                            "sort-name", Json.str(artist, "sort-name"), "type", Json.str(artist, "type"),
                            "country", Json.str(artist, "country"), "disambiguation", "")));
        }
        return json;
    }

    private static Map<String, Object> releaseGroup(Map<String, Object> release) {
        return Json.obj("id", Text.stableUuid("release-group", Json.str(release, "id")),
                "title", Json.str(release, "title"), "primary-type", Json.str(release, "primary-type"),
                "first-release-date", Json.str(release, "date"), "secondary-types", Json.array(), "disambiguation", "");
    }

    private static List<Object> labelInfo(Map<String, Object> release) {
        Map<String, Object> label = Json.map(release.get("label"));
        if (label.isEmpty()) {
            return Json.array();
        }
        return Json.array(Json.obj("catalog-number", Json.str(label, "catalog-number"),
                "label", Json.obj("id", Text.stableUuid("label", Json.str(label, "name")), "name", Json.str(label, "name"))));
    }

    private static long trackCount(Map<String, Object> release) {
        long count = 0;
        for (Map<String, Object> medium : Json.maps(release.get("media"))) {
            count += Json.maps(medium.get("tracks")).size();
        }
        return count;
    }

    // ---- search ----

    private Map<String, Object> searchReleases(String query, int limit, int offset) {
        List<Clause> clauses = parse(query, "release");
        List<Scored> scored = new ArrayList<>();
        for (Map<String, Object> release : data.releases.values()) {
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("release", Json.str(release, "title"));
            fields.put("artist", data.creditLine(release) + " " + data.artistNames(release));
            fields.put("arid", data.artistIds(release));
            fields.put("reid", Json.str(release, "id"));
            fields.put("date", Json.str(release, "date"));
            fields.put("country", Json.str(release, "country"));
            fields.put("status", "official");
            fields.put("primarytype", Json.str(release, "primary-type"));
            fields.put("label", Json.str(Json.map(release.get("label")), "name"));
            fields.put("catno", Json.str(Json.map(release.get("label")), "catalog-number"));
            fields.put("barcode", Json.str(release, "barcode"));
            fields.put("tracks", String.valueOf(trackCount(release)));
            StringBuilder formats = new StringBuilder();
            for (Map<String, Object> medium : Json.maps(release.get("media"))) {
                formats.append(Json.str(medium, "format")).append(' ');
            }
            fields.put("format", formats.toString());
            // Scores come from the word-overlap rule in score, not from MusicBrainz's Lucene
            // ranking, so the order and values of hits can differ from the real service's.
            int score = score(clauses, fields);
            if (score > 0) {
                scored.add(new Scored(score, release));
            }
        }
        scored.sort((a, b) -> Integer.compare(b.score, a.score));
        List<Object> results = new ArrayList<>();
        for (Scored hit : page(scored, limit, offset)) {
            Map<String, Object> release = Json.map(hit.item);
            // The count of 1, the Official status and the eng/Latn text representation are fixed
            // here rather than taken from the release, unlike MusicBrainz.
            Map<String, Object> entry = Json.obj("id", Json.str(release, "id"), "score", (long) hit.score, "count", 1L,
                    "title", Json.str(release, "title"), "status", "Official",
                    "text-representation", Json.obj("language", "eng", "script", "Latn"),
                    "artist-credit", artistCredit(release.get("artist-credit")),
                    "release-group", releaseGroup(release),
                    "date", Json.str(release, "date"), "country", Json.str(release, "country"),
                    "release-events", Json.array(Json.obj("date", Json.str(release, "date"))),
                    "barcode", Json.str(release, "barcode"),
                    "label-info", labelInfo(release),
                    "track-count", trackCount(release));
            List<Object> media = new ArrayList<>();
            for (Map<String, Object> medium : Json.maps(release.get("media"))) {
                // disc-count is always 0 here, while MusicBrainz gives the number of disc IDs
                // attached to each medium.
                media.add(Json.obj("format", Json.str(medium, "format"), "disc-count", 0L,
                        "track-count", (long) Json.maps(medium.get("tracks")).size()));
            }
            entry.put("media", media);
            results.add(entry);
        }
        return Json.obj("created", Instant.now().toString(), "count", (long) scored.size(), "offset", (long) offset, "releases", results);
    }

    private Map<String, Object> searchRecordings(String query, int limit, int offset) {
        List<Clause> clauses = parse(query, "recording");
        List<Scored> scored = new ArrayList<>();
        for (MusicBrainzData.Recording recording : data.recordings.values()) {
            Map<String, Object> release = recording.release;
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put("recording", recording.title);
            fields.put("artist", data.creditLine(release) + " " + data.artistNames(release));
            fields.put("arid", data.artistIds(release));
            fields.put("rid", recording.id);
            fields.put("release", Json.str(release, "title"));
            fields.put("reid", Json.str(release, "id"));
            fields.put("number", recording.number);
            fields.put("tnum", String.valueOf(recording.index));
            fields.put("date", Json.str(release, "date"));
            fields.put("country", Json.str(release, "country"));
            fields.put("status", "official");
            int score = score(clauses, fields);
            if (score > 0) {
                scored.add(new Scored(score, recording));
            }
        }
        scored.sort((a, b) -> Integer.compare(b.score, a.score));
        List<Object> results = new ArrayList<>();
        for (Scored hit : page(scored, limit, offset)) {
            MusicBrainzData.Recording recording = (MusicBrainzData.Recording) hit.item;
            Map<String, Object> release = recording.release;
            Map<String, Object> entry = Json.obj("id", recording.id, "score", (long) hit.score, "title", recording.title,
                    "length", recording.lengthMs, "video", null,
                    "artist-credit", artistCredit(release.get("artist-credit")),
                    "first-release-date", Json.str(release, "date"));
            Map<String, Object> releaseEntry = Json.obj("id", Json.str(release, "id"), "count", 1L,
                    "title", Json.str(release, "title"), "status", "Official",
                    "release-group", releaseGroup(release),
                    "date", Json.str(release, "date"), "country", Json.str(release, "country"),
                    "track-count", trackCount(release),
                    "media", Json.array(Json.obj("position", (long) recording.medium, "format", recording.format,
                            "track", Json.array(Json.obj("id", Text.stableUuid("track", recording.id), "number", recording.number,
                                    "title", recording.title, "length", recording.lengthMs)),
                            "track-count", (long) recording.mediumTracks, "track-offset", (long) (recording.index - 1))));
            entry.put("releases", Json.array(releaseEntry));
            results.add(entry);
        }
        return Json.obj("created", Instant.now().toString(), "count", (long) scored.size(), "offset", (long) offset, "recordings", results);
    }

    private static List<Scored> page(List<Scored> all, int limit, int offset) {
        return all.subList(Math.min(all.size(), offset), Math.min(all.size(), offset + limit));
    }

    private record Scored(int score, Object item) {
    }

    /** One query term: its operator before it (AND, OR, NOT), its field and its text. */
    private record Clause(String operator, String field, String text) {
    }

    /** Splits a Lucene-style query; a term without a field searches defaultField. */
    private static List<Clause> parse(String query, String defaultField) {
        List<Clause> clauses = new ArrayList<>();
        String operator = "OR";
        Matcher m = CLAUSE.matcher(query);
        while (m.find()) {
            if (m.group(1) != null) {
                String op = m.group(1);
                operator = op.equals("&&") ? "AND" : op.equals("||") ? "OR" : op.equals("!") ? "NOT" : op;
                continue;
            }
            String field = m.group(2) == null ? defaultField : m.group(2).toLowerCase(Locale.ROOT);
            if (field.endsWith("accent")) {
                field = field.substring(0, field.length() - "accent".length());
            }
            if (field.equals("artistname") || field.equals("creditname")) {
                field = "artist";
            }
            String text = m.group(3) != null ? m.group(3).replaceAll("\\\\(.)", "$1") : m.group(4);
            clauses.add(new Clause(clauses.isEmpty() && !operator.equals("NOT") ? "OR" : operator, field, text));
            operator = "OR";
        }
        return clauses;
    }

    /**
     * Terms joined by AND form groups, OR separates groups (as Lucene's default operator). A
     * term scores the share of its words found in its field; an entity matches when some group
     * has every term above 0 and no NOT term matching. The score is the best group's mean, 0..100.
     */
    private static int score(List<Clause> clauses, Map<String, String> fields) {
        double best = 0.0;
        List<List<Clause>> groups = new ArrayList<>();
        List<Clause> excluded = new ArrayList<>();
        for (Clause clause : clauses) {
            if (clause.operator.equals("NOT")) {
                excluded.add(clause);
            } else if (clause.operator.equals("AND") && !groups.isEmpty()) {
                groups.get(groups.size() - 1).add(clause);
            } else {
                groups.add(new ArrayList<>(List.of(clause)));
            }
        }
        for (Clause clause : excluded) {
            if (termScore(clause, fields) > 0) {
                return 0;
            }
        }
        for (List<Clause> group : groups) {
            double sum = 0.0;
            boolean all = true;
            for (Clause clause : group) {
                double s = termScore(clause, fields);
                all &= s > 0;
                sum += s;
            }
            if (all) {
                best = Math.max(best, sum / group.size());
            }
        }
        return (int) Math.round(best * 100);
    }

    private static double termScore(Clause clause, Map<String, String> fields) {
        String value = fields.get(clause.field);
        if (value == null) {
            return 0.0;
        }
        switch (clause.field) {
            case "reid", "rid", "arid" -> {
                return value.toLowerCase(Locale.ROOT).contains(clause.text.toLowerCase(Locale.ROOT)) ? 1.0 : 0.0;
            }
            case "date" -> {
                return value.startsWith(clause.text) ? 1.0 : 0.0;
            }
            case "tracks", "tnum", "number" -> {
                return value.equalsIgnoreCase(clause.text.trim()) ? 1.0 : 0.0;
            }
            default -> {
                return Text.overlap(clause.text, value);
            }
        }
    }
}
