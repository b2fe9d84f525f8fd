// Stand-in for the iTunes Search API (itunes.apple.com), for the tests and the start only:
// /search?term=&entity=album|song|musicArtist&limit= (every word of the term must appear in the
// artist, album or song name) and /lookup?id=[,id...]&entity=song|album. Answers are computed
// from the request and data/itunes.json.
package com.vinylnowplaying.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class ItunesServer extends StandInServer {
    private final Map<Long, Map<String, Object>> artists = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> albums = new LinkedHashMap<>();

    private ItunesServer(Map<String, Object> data) {
        for (Map<String, Object> artist : Json.maps(data.get("artists"))) {
            artists.put(Json.num(artist, "artistId"), artist);
        }
        for (Map<String, Object> album : Json.maps(data.get("albums"))) {
            albums.put(Json.num(album, "collectionId"), album);
        }
    }

    /** Starts the server on a free 127.0.0.1 port with data/itunes.json. */
    public static ItunesServer start() {
        ItunesServer server = new ItunesServer(Json.load("itunes.json"));
        server.startServer();
        return server;
    }

    @Override
    protected MockResponse answer(RecordedRequest request, HttpUrl url) {
        String path = url.encodedPath();
        if (path.equals("/search")) {
            return search(url);
        }
        if (path.equals("/lookup")) {
            return lookup(url);
        }
        return text(404, "Not Found");
    }

    private MockResponse search(HttpUrl url) {
        String term = url.queryParameter("term");
        String entity = url.queryParameter("entity");
        int limit = Math.min(Math.max(1, intParam(url, "limit", 50)), 200);
        List<Object> results = new ArrayList<>();
        if (term == null || term.isBlank()) {
            return results(results);
        }
        if (entity == null || entity.equals("song") || entity.equals("musicTrack")) {
            for (Map<String, Object> album : albums.values()) {
                List<Object> tracks = Json.list(album.get("tracks"));
                for (int i = 0; i < tracks.size(); i++) {
                    String title = Json.strings(tracks.get(i)).get(0);
                    if (Text.containsAll(term, artistName(album), Json.str(album, "collectionName"), title)) {
                        results.add(song(album, i));
                    }
                }
            }
        } else if (entity.equals("album")) {
            for (Map<String, Object> album : albums.values()) {
                if (Text.containsAll(term, artistName(album), Json.str(album, "collectionName"))) {
                    results.add(collection(album));
                }
            }
        } else if (entity.equals("musicArtist") || entity.equals("allArtist")) {
            for (Map<String, Object> artist : artists.values()) {
                if (Text.containsAll(term, Json.str(artist, "artistName"))) {
                    results.add(artist(artist));
                }
            }
        } else {
            return invalid("entity", url);
        }
        return results(results.subList(0, Math.min(limit, results.size())));
    }

    private MockResponse lookup(HttpUrl url) {
        String ids = url.queryParameter("id");
        if (ids == null || ids.isBlank()) {
            return invalid("id", url);
        }
        String entity = url.queryParameter("entity");
        if (entity != null && !entity.equals("song") && !entity.equals("album") && !entity.equals("musicTrack")) {
            return invalid("entity", url);
        }
        List<Object> results = new ArrayList<>();
        for (String part : ids.split(",")) {
            long id;
            try {
                id = Long.parseLong(part.trim());
            } catch (NumberFormatException e) {
                return invalid("id", url);
            }
            Map<String, Object> album = albums.get(id);
            if (album != null) {
                results.add(collection(album));
                if (entity != null && !entity.equals("album")) {
                    for (int i = 0; i < Json.list(album.get("tracks")).size(); i++) {
                        results.add(song(album, i));
                    }
                }
                continue;
            }
            Map<String, Object> artist = artists.get(id);
            if (artist != null) {
                results.add(artist(artist));
                if ("album".equals(entity)) {
                    for (Map<String, Object> each : albums.values()) {
                        if (Json.num(each, "artistId") == id) {
                            results.add(collection(each));
                        }
                    }
                }
                continue;
            }
            // A track id is read back the same way it is built in song: 144003 gives album 1440
            // and index 2. Any id ending in 00, or past the album's track count, finds nothing.
            Map<String, Object> owner = albums.get(id / 100);
            int index = (int) (id % 100) - 1;
            if (owner != null && index >= 0 && index < Json.list(owner.get("tracks")).size()) {
                results.add(song(owner, index));
            }
        }
        return results(results);
    }

    private static MockResponse results(List<Object> results) {
        return json(200, Json.obj("resultCount", (long) results.size(), "results", new ArrayList<>(results)))
                .setHeader("Content-Type", "text/javascript; charset=utf-8");
    }

    private static MockResponse invalid(String key, HttpUrl url) {
        Map<String, Object> params = Json.obj();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        return json(400, Json.obj("errorMessage", "Invalid value(s) for key(s): [" + key + "]", "queryParameters", params));
    }

    private String artistName(Map<String, Object> album) {
        return Json.str(artists.getOrDefault(Json.num(album, "artistId"), Json.obj()), "artistName");
    }

    private Map<String, Object> artist(Map<String, Object> artist) {
        long id = Json.num(artist, "artistId");
        return Json.obj("wrapperType", "artist", "artistType", "Artist", "artistName", Json.str(artist, "artistName"),
                "artistLinkUrl", "https://music.apple.com/us/artist/" + Text.slug(Json.str(artist, "artistName")).toLowerCase() + "/" + id + "?uo=4",
                "artistId", id, "primaryGenreName", Json.str(artist, "genre"));
    }

    private Map<String, Object> collection(Map<String, Object> album) {
        long id = Json.num(album, "collectionId");
        long artistId = Json.num(album, "artistId");
        String name = Json.str(album, "collectionName");
        // Country and currency are always USA and USD here, and no country parameter is ever read,
        // unlike the iTunes Search API, which answers for the storefront that parameter names.
        return Json.obj("wrapperType", "collection", "collectionType", "Album",
                "artistId", artistId, "collectionId", id,
                "artistName", artistName(album), "collectionName", name, "collectionCensoredName", name,
                "artistViewUrl", artistUrl(album), "collectionViewUrl", collectionUrl(album),
                "artworkUrl60", artwork(id, 60), "artworkUrl100", artwork(id, 100),
                "collectionPrice", album.get("price"), "collectionExplicitness", "notExplicit",
                "trackCount", (long) Json.list(album.get("tracks")).size(),
                "copyright", Json.str(album, "copyright"), "country", "USA", "currency", "USD",
                "releaseDate", Json.str(album, "releaseDate") + "T08:00:00Z", "primaryGenreName", Json.str(album, "genre"));
    }

    private Map<String, Object> song(Map<String, Object> album, int index) {
        long collectionId = Json.num(album, "collectionId");
        List<String> track = Json.strings(Json.list(album.get("tracks")).get(index));
        // Track ids are built from the album: collectionId 1440 with index 2 gives 1440 * 100 + 2
        // + 1 = 144003. The iTunes Search API gives tracks ids of their own, unrelated to their
        // album's id.
        long trackId = collectionId * 100 + index + 1;
        long millis = Text.seconds(track.get(1)) * 1000L + Text.stableId(480L, "itunes-ms", trackId);
        // Whatever the data file holds, trackPrice is always 1.29, discCount and discNumber are
        // always 1, and both explicitness fields are always notExplicit. The real service reports
        // each of these per item.
        return Json.obj("wrapperType", "track", "kind", "song",
                "artistId", Json.num(album, "artistId"), "collectionId", collectionId, "trackId", trackId,
                "artistName", artistName(album), "collectionName", Json.str(album, "collectionName"),
                "trackName", track.get(0), "collectionCensoredName", Json.str(album, "collectionName"), "trackCensoredName", track.get(0),
                "artistViewUrl", artistUrl(album), "collectionViewUrl", collectionUrl(album),
                "trackViewUrl", collectionUrl(album) + "&i=" + trackId,
                "previewUrl", "https://audio-ssl.itunes.apple.com/standin/" + trackId + ".m4a",
                "artworkUrl30", artwork(collectionId, 30), "artworkUrl60", artwork(collectionId, 60), "artworkUrl100", artwork(collectionId, 100),
                "collectionPrice", album.get("price"), "trackPrice", 1.29,
                "releaseDate", Json.str(album, "releaseDate") + "T08:00:00Z",
                "collectionExplicitness", "notExplicit", "trackExplicitness", "notExplicit",
                "discCount", 1L, "discNumber", 1L,
                "trackCount", (long) Json.list(album.get("tracks")).size(), "trackNumber", (long) (index + 1),
                "trackTimeMillis", millis, "country", "USA", "currency", "USD",
                "primaryGenreName", Json.str(album, "genre"), "isStreamable", true);
    }

    private String artistUrl(Map<String, Object> album) {
        return "https://music.apple.com/us/artist/" + Text.slug(artistName(album)).toLowerCase() + "/" + Json.num(album, "artistId") + "?uo=4";
    }

    private static String collectionUrl(Map<String, Object> album) {
        return "https://music.apple.com/us/album/" + Text.slug(Json.str(album, "collectionName")).toLowerCase() + "/"
                + Json.num(album, "collectionId") + "?uo=4";
    }

    private static String artwork(long collectionId, int size) {
        return "https://is1-ssl.mzstatic.com/image/thumb/standin/" + collectionId + "/" + size + "x" + size + "bb.jpg";
    }
}
