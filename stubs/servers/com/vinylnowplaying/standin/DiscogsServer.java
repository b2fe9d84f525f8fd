// Stand-in for the Discogs API (api.discogs.com), for the tests and the start only: token check,
// a user's collection in pages, the ownership check, database search with its filters, releases,
// masters and master versions, and Discogs' per-minute rate limit (429 with Retry-After). Every
// answer is computed from the request and data/discogs.json.
package com.vinylnowplaying.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Serves a Discogs-like API from data loaded once into three maps: releases and masters keyed by
 * id, and collections keyed by lower-cased user name. Every request goes through answer, which
 * strips empty path segments, checks the token and routes by segment count and name. Releases and
 * masters are rebuilt on each request by shared helpers. Collection pages, search results and
 * master versions all use one pagination scheme.
 */
public final class DiscogsServer extends StandInServer {
    private static final String API = "https://api.discogs.com";
    private static final String SPACER = "https://st.discogs.com/images/spacer.gif";

    private final Map<Long, Map<String, Object>> releases = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> masters = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> collections = new LinkedHashMap<>();
    private volatile String token;
    private volatile String tokenUser;
    private volatile int collectionPageSize = 5;

    private DiscogsServer(Map<String, Object> data) {
        for (Map<String, Object> release : Json.maps(data.get("releases"))) {
            releases.put(Json.num(release, "id"), release);
        }
        for (Map<String, Object> master : Json.maps(data.get("masters"))) {
            masters.put(Json.num(master, "id"), master);
        }
        for (Map.Entry<String, Object> user : Json.map(data.get("users")).entrySet()) {
            collections.put(user.getKey().toLowerCase(), Json.maps(user.getValue()));
        }
        token = Json.str(data, "token");
        tokenUser = Json.str(data, "token_user");
        // Discogs allows 60 authenticated requests a minute.
        setRateLimit(60, 60_000L);
    }

    /** Starts the server on a free 127.0.0.1 port with data/discogs.json. */
    public static DiscogsServer start() {
        DiscogsServer server = new DiscogsServer(Json.load("discogs.json"));
        server.startServer();
        return server;
    }

    /** The one token accepted from now on (the data file's "token" at start). */
    public void setToken(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }

    /** The user who owns the token (the data file's "token_user"). */
    public String tokenUser() {
        return tokenUser;
    }

    /**
     * Collection pages hold min(per_page asked, this) releases; 5 at start, so the data's
     * collection of 7 spans two pages whatever page size the app asks for.
     */
    public void setCollectionPageSize(int size) {
        collectionPageSize = Math.max(1, size);
    }

    @Override
    protected void addHeaders(MockResponse response, int used, int remaining) {
        int max = rateLimitMax();
        if (max > 0) {
            response.setHeader("X-Discogs-Ratelimit", max);
            response.setHeader("X-Discogs-Ratelimit-Used", used);
            response.setHeader("X-Discogs-Ratelimit-Remaining", remaining);
        }
    }

    @Override
    protected MockResponse answer(RecordedRequest request, HttpUrl url) {
        List<String> segments = new ArrayList<>(url.pathSegments());
        segments.removeIf(String::isEmpty);
        if (segments.isEmpty()) {
            return json(200, Json.obj("hello", "Welcome to the Discogs API.", "api_version", "v2",
                    "documentation_url", "https://www.discogs.com/developers/", "statistics",
                    Json.obj("releases", (long) releases.size(), "artists", (long) artistIds().size(), "labels", (long) labelIds().size())));
        }
        // Every route except the root goes through this token check. So releases, masters and
        // collections get a 401 here without a token, unlike Discogs, which serves these public
        // resources to unauthenticated callers at a lower rate limit.
        MockResponse rejected = checkToken(request, url);
        if (rejected != null) {
            return rejected;
        }
        int n = segments.size();
        String first = segments.get(0);
        if (first.equals("oauth") && n == 2 && segments.get(1).equals("identity")) {
            return json(200, Json.obj("id", Text.stableId(9_000_000L, "user", tokenUser), "username", tokenUser,
                    "resource_url", API + "/users/" + tokenUser, "consumer_name", "Stand-in"));
        }
        if (first.equals("database") && n == 2 && segments.get(1).equals("search")) {
            return search(url);
        }
        if (first.equals("releases") && n == 2) {
            Map<String, Object> release = releases.get(id(segments.get(1)));
            return release == null ? notFound("Release not found.") : json(200, releaseJson(release));
        }
        if (first.equals("masters") && (n == 2 || n == 3 && segments.get(2).equals("versions"))) {
            Map<String, Object> master = masters.get(id(segments.get(1)));
            if (master == null) {
                return notFound("Master Release not found.");
            }
            return n == 2 ? json(200, masterJson(master)) : versions(master, url);
        }
        if (first.equals("users") && n >= 3 && segments.get(2).equals("collection")) {
            List<Map<String, Object>> collection = collections.get(segments.get(1).toLowerCase());
            if (collection == null) {
                return notFound("User does not exist or may have been deleted.");
            }
            String user = segments.get(1);
            if (n == 6 && segments.get(3).equals("folders") && segments.get(5).equals("releases")) {
                String folder = segments.get(4);
                // Only folders 0 and 1 exist here, and both list the whole collection. On Discogs,
                // folder 1 holds only uncategorized items, and users can create further folders.
                if (!folder.equals("0") && !folder.equals("1")) {
                    return notFound("Folder not found.");
                }
                return collectionPage(user, folder, collection, url);
            }
            if (n == 5 && segments.get(3).equals("releases")) {
                return instances(user, collection, id(segments.get(4)), url);
            }
        }
        return notFound("The requested resource was not found.");
    }

    private MockResponse checkToken(RecordedRequest request, HttpUrl url) {
        String sent = url.queryParameter("token");
        String header = request.getHeader("Authorization");
        if (header != null && header.trim().startsWith("Discogs") && header.contains("token=")) {
            sent = header.substring(header.indexOf("token=") + 6).split("[,\\s]")[0];
        }
        if (sent == null || sent.isEmpty()) {
            return json(401, Json.obj("message", "You must authenticate to access this resource."));
        }
        if (!sent.equals(token)) {
            return json(401, Json.obj("message", "Invalid consumer token. Please register an app before making requests."));
        }
        return null;
    }

    // ---- collection ----

    private MockResponse collectionPage(String user, String folder, List<Map<String, Object>> collection, HttpUrl url) {
        // The page size is capped by collectionPageSize as well as by 100, unlike Discogs, which
        // honours per_page up to 100. For example, per_page=50 with the starting size of 5 gives 5
        // entries a page, so 7 owned releases make 2 pages.
        int perPage = Math.min(Math.max(1, intParam(url, "per_page", 50)), Math.min(100, collectionPageSize));
        int items = collection.size();
        int pages = (items + perPage - 1) / perPage;
        int page = Math.max(1, intParam(url, "page", 1));
        if (page > Math.max(1, pages)) {
            return notFound("Page not found.");
        }
        List<Object> entries = new ArrayList<>();
        for (Map<String, Object> owned : collection.subList(Math.min(items, (page - 1) * perPage), Math.min(items, page * perPage))) {
            entries.add(collectionEntry(user, owned));
        }
        String base = API + "/users/" + user + "/collection/folders/" + folder + "/releases";
        return json(200, Json.obj("pagination", pagination(base, page, pages, perPage, items), "releases", entries));
    }

    private MockResponse instances(String user, List<Map<String, Object>> collection, long releaseId, HttpUrl url) {
        if (!releases.containsKey(releaseId)) {
            return notFound("Release not found.");
        }
        List<Object> entries = new ArrayList<>();
        for (Map<String, Object> owned : collection) {
            if (Json.num(owned, "release_id") == releaseId) {
                entries.add(collectionEntry(user, owned));
            }
        }
        String base = API + "/users/" + user + "/collection/releases/" + releaseId;
        return json(200, Json.obj("pagination", pagination(base, 1, entries.isEmpty() ? 0 : 1, 50, entries.size()), "releases", entries));
    }

    private Map<String, Object> collectionEntry(String user, Map<String, Object> owned) {
        long releaseId = Json.num(owned, "release_id");
        Map<String, Object> release = releases.get(releaseId);
        // Every entry reports folder_id 1, whatever folder was asked for, unlike Discogs, where it
        // is the folder actually holding the instance.
        return Json.obj("id", releaseId,
                "instance_id", 100_000_000L + Text.stableId(800_000_000L, "instance", user.toLowerCase(), releaseId),
                "date_added", Json.str(owned, "date_added"),
                "rating", Json.num(owned, "rating"),
                "folder_id", 1L,
                "basic_information", basicInformation(release));
    }

    private Map<String, Object> basicInformation(Map<String, Object> release) {
        long id = Json.num(release, "id");
        long masterId = Json.num(release, "master_id");
        return Json.obj("id", id,
                "master_id", masterId,
                "master_url", masterId > 0 ? API + "/masters/" + masterId : null,
                "resource_url", API + "/releases/" + id,
                "thumb", thumb(release),
                "cover_image", coverImage(release),
                "title", Json.str(release, "title"),
                "year", Json.num(release, "year"),
                "formats", formatsJson(release),
                "labels", labelsJson(release),
                "artists", artistsJson(Json.maps(release.get("artists"))),
                "genres", Json.list(release.get("genres")),
                "styles", Json.list(release.get("styles")));
    }

    // ---- releases and masters ----

    private Map<String, Object> releaseJson(Map<String, Object> release) {
        long id = Json.num(release, "id");
        long masterId = Json.num(release, "master_id");
        List<Map<String, Object>> artists = Json.maps(release.get("artists"));
        // The status, data quality, dates, format quantity and estimated weight are the same fixed
        // values for every release, unlike Discogs, where they come from each release's own data.
        Map<String, Object> json = Json.obj("id", id,
                "status", "Accepted",
                "year", Json.num(release, "year"),
                "resource_url", API + "/releases/" + id,
                "uri", "https://www.discogs.com/release/" + id + "-" + Text.slug(artistLine(artists) + " " + Json.str(release, "title")),
                "artists", artistsJson(artists),
                "artists_sort", artistLine(artists),
                "labels", labelsJson(release),
                "series", Json.array(),
                "companies", Json.array(),
                "formats", formatsJson(release),
                "data_quality", "Correct",
                "community", community(id),
                "format_quantity", 1L,
                "date_added", "2015-03-14T09:26:53-07:00",
                "date_changed", "2024-02-03T11:42:10-08:00",
                "num_for_sale", Text.stableId(40L, "for_sale", id),
                "lowest_price", (400L + Text.stableId(3000L, "price", id)) / 100.0);
        if (masterId > 0) {
            json.put("master_id", masterId);
            json.put("master_url", API + "/masters/" + masterId);
        }
        json.put("title", Json.str(release, "title"));
        json.put("country", Json.str(release, "country"));
        json.put("released", Json.str(release, "released"));
        json.put("released_formatted", releasedFormatted(Json.str(release, "released")));
        json.put("identifiers", Json.array());
        json.put("videos", Json.array());
        json.put("genres", Json.list(release.get("genres")));
        json.put("styles", Json.list(release.get("styles")));
        json.put("tracklist", tracklistJson(release.get("tracklist")));
        json.put("extraartists", creditsJson(release.get("extraartists")));
        json.put("images", imagesJson(release));
        json.put("thumb", thumb(release));
        json.put("estimated_weight", 230L);
        json.put("blocked_from_sale", false);
        return json;
    }

    private Map<String, Object> masterJson(Map<String, Object> master) {
        long id = Json.num(master, "id");
        Map<String, Object> main = releases.get(Json.num(master, "main_release"));
        List<Map<String, Object>> versions = versionsOf(id);
        Map<String, Object> newest = main;
        long year = Json.num(main, "year");
        for (Map<String, Object> version : versions) {
            if (Json.num(version, "year") > Json.num(newest, "year")) {
                newest = version;
            }
            year = Math.min(year, Json.num(version, "year"));
        }
        List<Map<String, Object>> artists = Json.maps(main.get("artists"));
        return Json.obj("id", id,
                "main_release", Json.num(main, "id"),
                "most_recent_release", Json.num(newest, "id"),
                "resource_url", API + "/masters/" + id,
                "uri", "https://www.discogs.com/master/" + id + "-" + Text.slug(artistLine(artists) + " " + Json.str(main, "title")),
                "versions_url", API + "/masters/" + id + "/versions",
                "main_release_url", API + "/releases/" + Json.num(main, "id"),
                "most_recent_release_url", API + "/releases/" + Json.num(newest, "id"),
                "num_for_sale", Text.stableId(90L, "for_sale", "master", id),
                "lowest_price", (300L + Text.stableId(2000L, "price", "master", id)) / 100.0,
                "images", imagesJson(main),
                "genres", Json.list(main.get("genres")),
                "styles", Json.list(main.get("styles")),
                "year", year,
                "tracklist", tracklistJson(master.get("tracklist")),
                "artists", artistsJson(artists),
                "title", Json.str(main, "title"),
                "data_quality", "Correct",
                "videos", Json.array());
    }

    private MockResponse versions(Map<String, Object> master, HttpUrl url) {
        long id = Json.num(master, "id");
        String format = url.queryParameter("format");
        String country = url.queryParameter("country");
        String released = url.queryParameter("released");
        Map<String, Map<String, Long>> available = new LinkedHashMap<>();
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> release : versionsOf(id)) {
            List<String> majorFormats = formatNames(release);
            String year = String.valueOf(Json.num(release, "year"));
            for (String name : majorFormats) {
                available.computeIfAbsent("format", k -> new LinkedHashMap<>()).merge(name, 1L, Long::sum);
            }
            available.computeIfAbsent("country", k -> new LinkedHashMap<>()).merge(Json.str(release, "country"), 1L, Long::sum);
            available.computeIfAbsent("released", k -> new LinkedHashMap<>()).merge(year, 1L, Long::sum);
            boolean keep = (format == null || majorFormats.stream().anyMatch(f -> Text.same(f, format)))
                    && (country == null || Text.same(country, Json.str(release, "country")))
                    && (released == null || released.trim().equals(year));
            if (keep) {
                matching.add(release);
            }
        }
        int perPage = Math.min(Math.max(1, intParam(url, "per_page", 50)), 100);
        int items = matching.size();
        int pages = (items + perPage - 1) / perPage;
        int page = Math.max(1, intParam(url, "page", 1));
        List<Object> entries = new ArrayList<>();
        for (Map<String, Object> release : matching.subList(Math.min(items, (page - 1) * perPage), Math.min(items, page * perPage))) {
            long releaseId = Json.num(release, "id");
            Map<String, Object> label = Json.maps(release.get("labels")).isEmpty() ? Json.obj() : Json.maps(release.get("labels")).get(0);
            entries.add(Json.obj("id", releaseId,
                    "label", Json.str(label, "name"),
                    "country", Json.str(release, "country"),
                    "title", Json.str(release, "title"),
                    "major_formats", new ArrayList<Object>(formatNames(release)),
                    "format", String.join(", ", formatDescriptions(release)),
                    "catno", Json.str(label, "catno"),
                    "released", String.valueOf(Json.num(release, "year")),
                    "status", "Accepted",
                    "resource_url", API + "/releases/" + releaseId,
                    "thumb", thumb(release),
                    "stats", Json.obj(
                            "community", Json.obj("in_wantlist", Text.stableId(300L, "want", releaseId), "in_collection", Text.stableId(900L, "have", releaseId)),
                            "user", Json.obj("in_wantlist", 0L, "in_collection", owns(tokenUser, releaseId) ? 1L : 0L))));
        }
        Map<String, Object> applied = Json.obj();
        if (format != null) applied.put("format", Json.array(format));
        if (country != null) applied.put("country", Json.array(country));
        if (released != null) applied.put("released", Json.array(released));
        return json(200, Json.obj(
                "pagination", pagination(API + "/masters/" + id + "/versions", page, pages, perPage, items),
                "filters", Json.obj("applied", applied, "available", available),
                "versions", entries));
    }

    private List<Map<String, Object>> versionsOf(long masterId) {
        List<Map<String, Object>> versions = new ArrayList<>();
        for (Map<String, Object> release : releases.values()) {
            if (Json.num(release, "master_id") == masterId) {
                versions.add(release);
            }
        }
        return versions;
    }

    // ---- search ----

    private MockResponse search(HttpUrl url) {
        String type = url.queryParameter("type");
        List<Object> results = new ArrayList<>();
        // Only release and master results are produced. A type of artist or label, which Discogs
        // also searches, gives an empty result list here.
        if (type == null || type.isBlank() || type.equalsIgnoreCase("release")) {
            for (Map<String, Object> release : releases.values()) {
                if (matches(release, formatWords(release), url)) {
                    results.add(searchEntry(release, "release", Json.num(release, "id")));
                }
            }
        }
        if (type == null || type.isBlank() || type.equalsIgnoreCase("master")) {
            for (Map<String, Object> master : masters.values()) {
                Map<String, Object> main = releases.get(Json.num(master, "main_release"));
                List<String> formats = new ArrayList<>();
                for (Map<String, Object> version : versionsOf(Json.num(master, "id"))) {
                    formats.addAll(formatWords(version));
                }
                if (matches(main, formats, url)) {
                    results.add(searchEntry(main, "master", Json.num(master, "id")));
                }
            }
        }
        int perPage = Math.min(Math.max(1, intParam(url, "per_page", 50)), 100);
        int items = results.size();
        int pages = (items + perPage - 1) / perPage;
        int page = Math.max(1, intParam(url, "page", 1));
        List<Object> shown = results.subList(Math.min(items, (page - 1) * perPage), Math.min(items, page * perPage));
        return json(200, Json.obj("pagination", pagination(API + "/database/search", page, pages, perPage, items), "results", new ArrayList<>(shown)));
    }

    /** Every filter given must match: each word of its value is a word of the field it names. */
    private boolean matches(Map<String, Object> release, List<String> formats, HttpUrl url) {
        List<Map<String, Object>> artists = Json.maps(release.get("artists"));
        List<String> artistNames = new ArrayList<>();
        for (Map<String, Object> artist : artists) {
            artistNames.add(Json.str(artist, "name"));
        }
        String title = Json.str(release, "title");
        List<String> tracks = new ArrayList<>();
        for (Map<String, Object> track : Json.maps(release.get("tracklist"))) {
            if (!"heading".equals(track.get("type_"))) {
                tracks.add(Json.str(track, "title"));
            }
        }
        List<String> labels = new ArrayList<>();
        List<String> catnos = new ArrayList<>();
        for (Map<String, Object> label : Json.maps(release.get("labels"))) {
            labels.add(Json.str(label, "name"));
            catnos.add(Json.str(label, "catno"));
        }
        List<String> genres = Json.strings(release.get("genres"));
        List<String> styles = Json.strings(release.get("styles"));
        String year = String.valueOf(Json.num(release, "year"));
        String country = Json.str(release, "country");

        List<String> everything = new ArrayList<>(artistNames);
        everything.add(title);
        everything.addAll(tracks);
        everything.addAll(labels);
        everything.addAll(catnos);
        everything.addAll(formats);
        everything.addAll(genres);
        everything.addAll(styles);
        everything.add(year);
        everything.add(country);

        String track = url.queryParameter("track");
        // A track filter needs all its words in a single track title. Every other filter is
        // checked by filter against the whole list of fields it names.
        boolean trackMatches = track == null || tracks.stream().anyMatch(t -> Text.containsAll(track, t));
        return trackMatches
                && filter(url, "q", everything)
                && filter(url, "title", List.of(artistLine(artists) + " - " + title))
                && filter(url, "release_title", List.of(title))
                && filter(url, "artist", artistNames)
                && filter(url, "label", labels)
                && filter(url, "catno", catnos)
                && filter(url, "format", formats)
                && filter(url, "genre", genres)
                && filter(url, "style", styles)
                && filter(url, "country", List.of(country))
                && filter(url, "year", List.of(year));
    }

    private static boolean filter(HttpUrl url, String name, List<String> fields) {
        String value = url.queryParameter(name);
        return value == null || Text.containsAll(value, fields);
    }

    private Map<String, Object> searchEntry(Map<String, Object> release, String type, long id) {
        long releaseId = Json.num(release, "id");
        long masterId = Json.num(release, "master_id");
        String fullTitle = artistLine(Json.maps(release.get("artists"))) + " - " + Json.str(release, "title");
        List<Object> labels = new ArrayList<>();
        String catno = "";
        for (Map<String, Object> label : Json.maps(release.get("labels"))) {
            labels.add(Json.str(label, "name"));
            if (catno.isEmpty()) {
                catno = Json.str(label, "catno");
            }
        }
        Map<String, Object> entry = Json.obj("country", Json.str(release, "country"),
                "year", String.valueOf(Json.num(release, "year")),
                "format", new ArrayList<Object>(formatWords(release)),
                "label", labels,
                "type", type,
                "genre", Json.list(release.get("genres")),
                "style", Json.list(release.get("styles")),
                "id", id,
                "barcode", Json.array(),
                "user_data", Json.obj("in_wantlist", false, "in_collection", type.equals("release") && owns(tokenUser, releaseId)),
                "master_id", masterId,
                "master_url", masterId > 0 ? API + "/masters/" + masterId : null,
                "uri", "/" + type + "/" + id + "-" + Text.slug(fullTitle),
                "catno", catno,
                "title", fullTitle,
                "thumb", thumb(release),
                "cover_image", coverImage(release),
                "resource_url", API + "/" + type + "s/" + id,
                "community", Json.obj("want", Text.stableId(300L, "want", type, id), "have", Text.stableId(900L, "have", type, id)));
        if (type.equals("release")) {
            entry.put("format_quantity", 1L);
            entry.put("formats", formatsJson(release));
        }
        return entry;
    }

    // ---- pieces ----

    private boolean owns(String user, long releaseId) {
        List<Map<String, Object>> collection = user == null ? null : collections.get(user.toLowerCase());
        if (collection != null) {
            for (Map<String, Object> owned : collection) {
                if (Json.num(owned, "release_id") == releaseId) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, Object> pagination(String base, int page, int pages, int perPage, int items) {
        Map<String, Object> urls = Json.obj();
        if (page > 1) {
            urls.put("first", base + "?page=1&per_page=" + perPage);
            urls.put("prev", base + "?page=" + (page - 1) + "&per_page=" + perPage);
        }
        if (page < pages) {
            urls.put("next", base + "?page=" + (page + 1) + "&per_page=" + perPage);
            urls.put("last", base + "?page=" + pages + "&per_page=" + perPage);
        }
        return Json.obj("page", (long) page, "pages", (long) pages, "per_page", (long) perPage, "items", (long) items, "urls", urls);
    }

    /** "A & B": each artist's name followed by its join word. */
    private static String artistLine(List<Map<String, Object>> artists) {
        StringBuilder line = new StringBuilder();
        for (Map<String, Object> artist : artists) {
            line.append(Json.str(artist, "name"));
            String join = Json.str(artist, "join").trim();
            if (join.equals(",")) {
                line.append(", ");
            } else if (!join.isEmpty()) {
                line.append(' ').append(join).append(' ');
            }
        }
        return line.toString().trim();
    }

    private static List<Object> artistsJson(List<Map<String, Object>> artists) {
        List<Object> json = new ArrayList<>();
        for (Map<String, Object> artist : artists) {
            long id = Json.num(artist, "id");
            json.add(Json.obj("name", Json.str(artist, "name"), "anv", Json.str(artist, "anv"), "join", Json.str(artist, "join"),
                    "role", "", "tracks", "", "id", id, "resource_url", API + "/artists/" + id, "thumbnail_url", ""));
        }
        return json;
    }

    private static List<Object> creditsJson(Object credits) {
        List<Object> json = new ArrayList<>();
        for (Map<String, Object> credit : Json.maps(credits)) {
            long id = Json.num(credit, "id");
            json.add(Json.obj("name", Json.str(credit, "name"), "anv", "", "join", "", "role", Json.str(credit, "role"),
                    "tracks", Json.str(credit, "tracks"), "id", id, "resource_url", API + "/artists/" + id));
        }
        return json;
    }

    private static List<Object> tracklistJson(Object tracklist) {
        List<Object> json = new ArrayList<>();
        for (Map<String, Object> track : Json.maps(tracklist)) {
            String type = Json.str(track, "type_");
            Map<String, Object> entry = Json.obj("position", Json.str(track, "position"),
                    "type_", type.isEmpty() ? "track" : type,
                    "title", Json.str(track, "title"),
                    "duration", Json.str(track, "duration"));
            if (track.containsKey("extraartists")) {
                entry.put("extraartists", creditsJson(track.get("extraartists")));
            }
            json.add(entry);
        }
        return json;
    }

    private static List<Object> labelsJson(Map<String, Object> release) {
        List<Object> json = new ArrayList<>();
        for (Map<String, Object> label : Json.maps(release.get("labels"))) {
            long id = Json.num(label, "id");
            json.add(Json.obj("name", Json.str(label, "name"), "catno", Json.str(label, "catno"), "entity_type", "1",
                    "entity_type_name", "Label", "id", id, "resource_url", API + "/labels/" + id));
        }
        return json;
    }

    private static List<Object> formatsJson(Map<String, Object> release) {
        List<Object> json = new ArrayList<>();
        for (Map<String, Object> format : Json.maps(release.get("formats"))) {
            json.add(Json.obj("name", Json.str(format, "name"), "qty", Json.str(format, "qty").isEmpty() ? "1" : Json.str(format, "qty"),
                    "descriptions", Json.list(format.get("descriptions"))));
        }
        return json;
    }

    private static List<String> formatNames(Map<String, Object> release) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> format : Json.maps(release.get("formats"))) {
            names.add(Json.str(format, "name"));
        }
        return names;
    }

    private static List<String> formatDescriptions(Map<String, Object> release) {
        List<String> descriptions = new ArrayList<>();
        for (Map<String, Object> format : Json.maps(release.get("formats"))) {
            descriptions.addAll(Json.strings(format.get("descriptions")));
        }
        return descriptions;
    }

    /** Format names then descriptions, as search results list them: ["Vinyl", "LP", "Album"]. */
    private static List<String> formatWords(Map<String, Object> release) {
        Set<String> words = new LinkedHashSet<>(formatNames(release));
        words.addAll(formatDescriptions(release));
        return new ArrayList<>(words);
    }

    private static List<Object> imagesJson(Map<String, Object> release) {
        long id = Json.num(release, "id");
        List<Object> json = new ArrayList<>();
        int n = 0;
        for (String type : Json.strings(release.get("images"))) {
            n++;
            String uri = "https://i.discogs.com/standin/R-" + id + "-" + n + ".jpg";
            json.add(Json.obj("type", type, "uri", uri, "resource_url", uri,
                    "uri150", "https://i.discogs.com/standin/R-150-" + id + "-" + n + ".jpg", "width", 600L, "height", 600L));
        }
        return json;
    }

    private static String coverImage(Map<String, Object> release) {
        List<String> images = Json.strings(release.get("images"));
        return images.isEmpty() ? SPACER : "https://i.discogs.com/standin/R-" + Json.num(release, "id") + "-1.jpg";
    }

    private static String thumb(Map<String, Object> release) {
        List<String> images = Json.strings(release.get("images"));
        return images.isEmpty() ? "" : "https://i.discogs.com/standin/R-150-" + Json.num(release, "id") + "-1.jpg";
    }

    private static Map<String, Object> community(long id) {
        return Json.obj("have", Text.stableId(900L, "have", "release", id), "want", Text.stableId(300L, "want", "release", id),
                "rating", Json.obj("count", Text.stableId(120L, "votes", id), "average", (350L + Text.stableId(150L, "avg", id)) / 100.0),
                "submitter", Json.obj("username", "standin_submitter"), "contributors", Json.array(),
                "data_quality", "Correct", "status", "Accepted");
    }

    private Set<Long> artistIds() {
        Set<Long> ids = new LinkedHashSet<>();
        for (Map<String, Object> release : releases.values()) {
            for (Map<String, Object> artist : Json.maps(release.get("artists"))) {
                ids.add(Json.num(artist, "id"));
            }
        }
        return ids;
    }

    private Set<Long> labelIds() {
        Set<Long> ids = new LinkedHashSet<>();
        for (Map<String, Object> release : releases.values()) {
            for (Map<String, Object> label : Json.maps(release.get("labels"))) {
                ids.add(Json.num(label, "id"));
            }
        }
        return ids;
    }

    /** "1974-05-10" → "10 May 1974", "1975-02-00" → "Feb 1975", "1991" → "1991". */
    private static String releasedFormatted(String released) {
        String[] parts = released.split("-");
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        int month = parts.length > 1 ? (int) id(parts[1]) : 0;
        if (month < 1 || month > 12) {
            return parts[0];
        }
        long day = parts.length > 2 ? id(parts[2]) : 0;
        return (day > 0 ? day + " " : "") + months[month - 1] + " " + parts[0];
    }

    private static long id(String segment) {
        try {
            return Long.parseLong(segment);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    private static MockResponse notFound(String message) {
        return json(404, Json.obj("message", message));
    }
}
