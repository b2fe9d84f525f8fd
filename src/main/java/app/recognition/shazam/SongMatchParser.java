package app.recognition.shazam;

import U2.o_2;
import U2.u_2;

import app.recognition.ShazamMatch;

import java.util.Iterator;

import l3.B_2;
import l3.e_2;
import l3.l_2;
import l3.m_2;
import l3.n_2;
import l3.p_2;
import l3.w_2;

public abstract class SongMatchParser {
    public static final p_2 json = w3.k_2.c(new S1.c_2(18));

    /**
     * Returns null if the response does not parse, has no track object, has a title or subtitle
     * that o_2.r0 rejects, or has no matches. Album and artwork may still come back null.
     */
    public static ShazamMatch parseTrack(String response) {
        w_2 root;
        try {
            root = m_2.c((l_2) json.a(n_2.a, response));
        } catch (Exception unused) {
            return null;
        }
        Object trackObject = root.get("track");
        w_2 track = trackObject instanceof w_2 ? (w_2) trackObject : null;
        if (track == null) {
            return null;
        }
        String title = a.a_2.P(track, "title");
        String subtitle = a.a_2.P(track, "subtitle");
        if (o_2.r0(title) || o_2.r0(subtitle)) {
            return null;
        }
        Object matchesObject = root.get("matches");
        e_2 matches = matchesObject instanceof e_2 ? (e_2) matchesObject : null;
        if (matches == null || matches.d.isEmpty()) {
            return null;
        }
        Object firstObject = z2.l_2.C(matches);
        w_2 firstMatch = firstObject instanceof w_2 ? (w_2) firstObject : null;
        double rawOffset = 0.0d;
        l_2 offsetElement;
        // Only the first match's offset is read. If it is missing or its text does not parse, the
        // offset stays 0.
        if (firstMatch != null && (offsetElement = (l_2) firstMatch.get("offset")) != null) {
            B_2 primitive = offsetElement instanceof B_2 ? (B_2) offsetElement : null;
            // An offset that is not a primitive does not fall back to 0. Parsing ends with an
            // exception instead.
            if (primitive == null) {
                m_2.a("JsonPrimitive", offsetElement);
                throw null;
            }
            String content = m_2.b(primitive);
            Double parsed;
            if (content != null && (parsed = u_2.W(content)) != null) {
                rawOffset = parsed;
            }
        }
        // Offsets above 10000 are taken to be milliseconds
        double offsetSeconds = rawOffset > 10000.0d ? rawOffset / 1000.0d : E1.w_2.l(rawOffset, 0.0d);
        Object sectionsObject = track.get("sections");
        e_2 sections = sectionsObject instanceof e_2 ? (e_2) sectionsObject : null;
        String album = null;
        // The first Album entry with accepted text, in any section, wins. The labeled break leaves
        // both loops at once.
        if (sections != null) {
            Iterator it = sections.d.iterator();
            search:
            while (it.hasNext()) {
                Object next = it.next();
                w_2 section = next instanceof w_2 ? (w_2) next : null;
                Object metadataObject = section != null ? (l_2) section.get("metadata") : null;
                e_2 metadata = metadataObject instanceof e_2 ? (e_2) metadataObject : null;
                if (metadata != null) {
                    Iterator it2 = metadata.d.iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        w_2 entry = next2 instanceof w_2 ? (w_2) next2 : null;
                        // The Album title is matched without regard to case.
                        if (entry != null && a.a_2.P(entry, "title").equalsIgnoreCase("Album")) {
                            String text = a.a_2.P(entry, "text");
                            if (!o_2.r0(text)) {
                                album = text;
                                break search;
                            }
                        }
                    }
                }
            }
        }
        // Artwork falls back from coverarthq to coverart to share.image. A rejected final value
        // becomes null.
        Object imagesObject = track.get("images");
        w_2 images = imagesObject instanceof w_2 ? (w_2) imagesObject : null;
        String artworkUrl = images != null ? a.a_2.P(images, "coverarthq") : null;
        if (artworkUrl == null || o_2.r0(artworkUrl)) {
            artworkUrl = images != null ? a.a_2.P(images, "coverart") : null;
            if (artworkUrl == null || o_2.r0(artworkUrl)) {
                Object shareObject = track.get("share");
                w_2 share = shareObject instanceof w_2 ? (w_2) shareObject : null;
                artworkUrl = share != null ? a.a_2.P(share, "image") : null;
                if (artworkUrl != null) {
                    if (o_2.r0(artworkUrl)) {
                        artworkUrl = null;
                    }
                } else {
                    artworkUrl = null;
                }
            }
        }
        return new ShazamMatch(title, subtitle, album, artworkUrl, offsetSeconds, 0);
    }
}
