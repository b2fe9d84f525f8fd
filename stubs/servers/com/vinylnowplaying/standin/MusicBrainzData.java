// Part of the stand-ins for MusicBrainz (musicbrainz.org) and the Cover Art Archive
// (coverartarchive.org), for the tests and the start only: data/musicbrainz.json read once, with
// the recordings (and their ids and millisecond lengths) computed from each release's tracks.
package com.vinylnowplaying.standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MusicBrainzData {
    final Map<String, Map<String, Object>> artists = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> releases = new LinkedHashMap<>();
    final Map<String, Recording> recordings = new LinkedHashMap<>();

    static final class Recording {
        final String id;
        final String title;
        /** Milliseconds, or null when MusicBrainz does not know the length. */
        final Long lengthMs;
        final String number;
        final int index;
        final int medium;
        final String format;
        final int mediumTracks;
        final Map<String, Object> release;

        Recording(Map<String, Object> release, int medium, String format, int mediumTracks, int index, Map<String, Object> track) {
            this.release = release;
            this.medium = medium;
            this.format = format;
            this.mediumTracks = mediumTracks;
            this.index = index;
            this.number = Json.str(track, "number");
            this.title = Json.str(track, "title");
            // Recording ids are derived from the release id and the track number, so the same song
            // on two releases gets two ids here. In MusicBrainz, one recording keeps one id on
            // every release it appears on.
            this.id = Text.stableUuid("recording", Json.str(release, "id"), number);
            int seconds = Text.seconds(Json.str(track, "length"));
            // MusicBrainz lengths are in milliseconds and rarely whole seconds; the extra part
            // stays under half a second, so rounding gives back the data file's seconds.
            this.lengthMs = seconds > 0 ? seconds * 1000L + Text.stableId(450L, "ms", id) : null;
        }
    }

    MusicBrainzData(Map<String, Object> data) {
        for (Map<String, Object> artist : Json.maps(data.get("artists"))) {
            artists.put(Json.str(artist, "id"), artist);
        }
        for (Map<String, Object> release : Json.maps(data.get("releases"))) {
            releases.put(Json.str(release, "id").toLowerCase(Locale.ROOT), release);
            int mediumNumber = 0;
            for (Map<String, Object> medium : Json.maps(release.get("media"))) {
                mediumNumber++;
                List<Map<String, Object>> tracks = Json.maps(medium.get("tracks"));
                int index = 0;
                for (Map<String, Object> track : tracks) {
                    index++;
                    Recording recording = new Recording(release, mediumNumber, Json.str(medium, "format"), tracks.size(), index, track);
                    recordings.put(recording.id, recording);
                }
            }
        }
    }

    Recording recording(String releaseId, String number) {
        return recordings.get(Text.stableUuid("recording", releaseId, number));
    }

    /** "Dana Ferreira & The Tidewater Band": each credited name and its join phrase. */
    String creditLine(Map<String, Object> release) {
        StringBuilder line = new StringBuilder();
        for (Map<String, Object> credit : Json.maps(release.get("artist-credit"))) {
            line.append(Json.str(artists.getOrDefault(Json.str(credit, "artist"), Map.of()), "name"))
                    .append(Json.str(credit, "joinphrase"));
        }
        return line.toString().trim();
    }

    String artistNames(Map<String, Object> release) {
        StringBuilder names = new StringBuilder();
        for (Map<String, Object> credit : Json.maps(release.get("artist-credit"))) {
            Map<String, Object> artist = artists.getOrDefault(Json.str(credit, "artist"), Map.of());
            names.append(Json.str(artist, "name")).append(' ').append(Json.str(artist, "sort-name")).append(' ');
        }
        return names.toString();
    }

    String artistIds(Map<String, Object> release) {
        StringBuilder ids = new StringBuilder();
        for (Map<String, Object> credit : Json.maps(release.get("artist-credit"))) {
            ids.append(Json.str(credit, "artist")).append(' ');
        }
        return ids.toString();
    }
}
