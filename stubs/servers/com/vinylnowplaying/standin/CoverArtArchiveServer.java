// Stand-in for the Cover Art Archive (coverartarchive.org), for the tests and the start only:
// GET /release/{mbid} lists a MusicBrainz release's images (front/back flags, thumbnails), and
// /release/{mbid}/front and /back redirect to the image. Computed from data/musicbrainz.json.
package com.vinylnowplaying.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class CoverArtArchiveServer extends StandInServer {
    private static final Pattern MBID = Pattern.compile("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}");
    private static final String BASE = "https://coverartarchive.org";

    private final MusicBrainzData data;

    private CoverArtArchiveServer(MusicBrainzData data) {
        this.data = data;
    }

    /** Starts the server on a free 127.0.0.1 port with data/musicbrainz.json's cover art. */
    public static CoverArtArchiveServer start() {
        CoverArtArchiveServer server = new CoverArtArchiveServer(new MusicBrainzData(Json.load("musicbrainz.json")));
        server.startServer();
        return server;
    }

    @Override
    protected MockResponse answer(RecordedRequest request, HttpUrl url) {
        List<String> segments = new ArrayList<>(url.pathSegments());
        segments.removeIf(String::isEmpty);
        // Only release paths exist here; the real archive also serves /release-group/{mbid}, which
        // gets 404 here.
        if (segments.size() < 2 || segments.size() > 3 || !segments.get(0).equals("release")) {
            return text(404, "Not Found");
        }
        String mbid = segments.get(1).toLowerCase(Locale.ROOT);
        if (!MBID.matcher(mbid).matches()) {
            return text(400, "invalid MBID specified");
        }
        Map<String, Object> release = data.releases.get(mbid);
        List<Map<String, Object>> covers = release == null ? List.of() : Json.maps(release.get("cover-art"));
        if (covers.isEmpty()) {
            return text(404, "No cover art found for release " + mbid);
        }
        if (segments.size() == 3) {
            // Only front and back are served; the real archive also answers image ids and size
            // suffixes such as front-250, which get 404 here.
            String wanted = segments.get(2).equals("front") ? "Front" : segments.get(2).equals("back") ? "Back" : null;
            for (Map<String, Object> cover : covers) {
                if (wanted != null && Json.strings(cover.get("types")).contains(wanted)) {
                    return status(new MockResponse(), 307).setHeader("Location", image(mbid, cover, ""));
                }
            }
            return text(404, "No " + segments.get(2) + " image found for release " + mbid);
        }
        List<Object> images = new ArrayList<>();
        for (Map<String, Object> cover : covers) {
            List<String> types = Json.strings(cover.get("types"));
            // approved is always true here, whatever the image's status.
            images.add(Json.obj("approved", true,
                    "back", types.contains("Back"),
                    "comment", Json.str(cover, "comment"),
                    "edit", 70_000_000L + Text.stableId(9_000_000L, "edit", Json.num(cover, "id")),
                    "front", types.contains("Front"),
                    "id", Json.num(cover, "id"),
                    "image", image(mbid, cover, ""),
                    "thumbnails", Json.obj("250", image(mbid, cover, "-250"), "500", image(mbid, cover, "-500"),
                            "1200", image(mbid, cover, "-1200"), "large", image(mbid, cover, "-500"), "small", image(mbid, cover, "-250")),
                    "types", new ArrayList<Object>(types)));
        }
        return json(200, Json.obj("images", images, "release", "https://musicbrainz.org/release/" + mbid));
    }

    private static String image(String mbid, Map<String, Object> cover, String size) {
        return BASE + "/release/" + mbid + "/" + Json.num(cover, "id") + size + ".jpg";
    }
}
