/*
 * Turns a JSON recognition response into a ShazamMatch. The text is decoded into a tree with one
 * shared Json instance. The code then reads, in turn, the track title and subtitle, the first
 * match's offset, an album name from the track's section metadata and an artwork URL. A decode
 * failure or a missing required part gives null, while album and artwork are optional and may be
 * null in the match.
 */
package app.recognition.shazam;

import app.discogs.CommonHelpers;
import app.recognition.ShazamMatch;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class SongMatchParser {
    /**
     * Built once from Json.Default plus a configuration function, and shared by every parseTrack
     * call.
     */
    public static final Json json = JsonKt.Json(Json.Default, (Function1) new S1.JsonLambdas(18));

    /**
     * Returns null if the response does not parse, has no track object, has a title or subtitle
     * that is blank, or has no matches. Album and artwork may still come back null.
     */
    public static ShazamMatch parseTrack(String response) {
        JsonObject root;
        // Any exception from decoding, or from getJsonObject when the top level is not an object
        // (an array, for example), ends in null.
        try {
            root = JsonElementKt.getJsonObject(json.decodeFromString(JsonElementSerializer.INSTANCE, response));
        } catch (Exception unused) {
            return null;
        }
        Object trackObject = root.get("track");
        // A track key that is absent or holds a non-object gives null.
        JsonObject track = trackObject instanceof JsonObject ? (JsonObject) trackObject : null;
        if (track == null) {
            return null;
        }
        String title = CommonHelpers.getString(track, "title");
        String subtitle = CommonHelpers.getString(track, "subtitle");
        if (StringsKt.isBlank(title) || StringsKt.isBlank(subtitle)) {
            return null;
        }
        Object matchesObject = root.get("matches");
        JsonArray matches = matchesObject instanceof JsonArray ? (JsonArray) matchesObject : null;
        if (matches == null || matches.isEmpty()) {
            return null;
        }
        // Only the first element of matches is read; if it is not an object, the offset stays 0.
        Object firstObject = CollectionsKt.first(matches);
        JsonObject firstMatch = firstObject instanceof JsonObject ? (JsonObject) firstObject : null;
        // rawOffset stays 0.0 unless a numeric offset is found. Below, 12500 becomes 12.5 seconds,
        // 42.3 stays 42.3 and -3 is raised to 0.
        double rawOffset = 0.0d;
        JsonElement offsetElement;
        if (firstMatch != null && (offsetElement = (JsonElement) firstMatch.get("offset")) != null) {
            JsonPrimitive primitive = offsetElement instanceof JsonPrimitive ? (JsonPrimitive) offsetElement : null;
            if (primitive == null) {
                // When offset is an object or an array, getJsonPrimitive throws, and because this
                // lies outside the try, the exception leaves parseTrack.
                primitive = JsonElementKt.getJsonPrimitive(offsetElement);
            }
            String content = JsonElementKt.getContentOrNull(primitive);
            Double parsed;
            // Non-numeric content such as "abc", or a JSON null with no content, leaves rawOffset
            // at 0.
            if (content != null && (parsed = StringsKt.toDoubleOrNull(content)) != null) {
                rawOffset = parsed;
            }
        }
        // Offsets above 10000 are taken to be milliseconds
        double offsetSeconds = rawOffset > 10000.0d ? rawOffset / 1000.0d : RangesKt.coerceAtLeast(rawOffset, 0.0d);
        Object sectionsObject = track.get("sections");
        JsonArray sections = sectionsObject instanceof JsonArray ? (JsonArray) sectionsObject : null;
        String album = null;
        // Sections are scanned in order. The first metadata entry titled "Album", in any letter
        // case and with non-blank text, wins, and the labelled break ends both loops at once.
        if (sections != null) {
            Iterator it = sections.iterator();
            search:
            while (it.hasNext()) {
                Object next = it.next();
                JsonObject section = next instanceof JsonObject ? (JsonObject) next : null;
                Object metadataObject = section != null ? (JsonElement) section.get("metadata") : null;
                JsonArray metadata = metadataObject instanceof JsonArray ? (JsonArray) metadataObject : null;
                if (metadata != null) {
                    Iterator it2 = metadata.iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        JsonObject entry = next2 instanceof JsonObject ? (JsonObject) next2 : null;
                        if (entry != null && CommonHelpers.getString(entry, "title").equalsIgnoreCase("Album")) {
                            String text = CommonHelpers.getString(entry, "text");
                            // An Album entry with blank text does not stop the search, so a later
                            // entry can still supply the album.
                            if (!StringsKt.isBlank(text)) {
                                album = text;
                                break search;
                            }
                        }
                    }
                }
            }
        }
        // Artwork falls back from coverarthq to coverart to share.image. A blank final value
        // becomes null.
        Object imagesObject = track.get("images");
        JsonObject images = imagesObject instanceof JsonObject ? (JsonObject) imagesObject : null;
        String artworkUrl = images != null ? CommonHelpers.getString(images, "coverarthq") : null;
        if (artworkUrl == null || StringsKt.isBlank(artworkUrl)) {
            artworkUrl = images != null ? CommonHelpers.getString(images, "coverart") : null;
            if (artworkUrl == null || StringsKt.isBlank(artworkUrl)) {
                // share is read from the track itself rather than from images, so this last
                // fallback still works when images is absent.
                Object shareObject = track.get("share");
                JsonObject share = shareObject instanceof JsonObject ? (JsonObject) shareObject : null;
                artworkUrl = share != null ? CommonHelpers.getString(share, "image") : null;
                if (artworkUrl != null) {
                    if (StringsKt.isBlank(artworkUrl)) {
                        artworkUrl = null;
                    }
                } else {
                    artworkUrl = null;
                }
            }
        }
        // title and subtitle are known to be non-blank here; album and artworkUrl may be null.
        return new ShazamMatch(title, subtitle, album, artworkUrl, offsetSeconds, 0);
    }
}
