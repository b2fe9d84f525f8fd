// Starts the stand-ins for the outside HTTP services of the release lookup together, for the
// tests and the start only: Discogs (api.discogs.com), MusicBrainz (musicbrainz.org), the Cover Art
// Archive (coverartarchive.org), iTunes (itunes.apple.com) and LRCLIB (lrclib.net), with the
// recognition service (amp.shazam.com) and a WiiM player on the LAN (WiimServer: HTTPS API, SSDP,
// mDNS), and gives the host mapping the app reads from its one setting.
package com.vinylnowplaying.standin;

import java.io.Closeable;

public final class StandInServers implements Closeable {
    public final DiscogsServer discogs;
    public final MusicBrainzServer musicBrainz;
    public final CoverArtArchiveServer coverArtArchive;
    public final ItunesServer itunes;
    public final LrclibServer lrclib;
    public final RecognitionServer recognition = RecognitionServer.start();
    public final WiimServer wiim = WiimServer.start();

    private StandInServers(DiscogsServer discogs, MusicBrainzServer musicBrainz, CoverArtArchiveServer coverArtArchive,
                           ItunesServer itunes, LrclibServer lrclib) {
        this.discogs = discogs;
        this.musicBrainz = musicBrainz;
        this.coverArtArchive = coverArtArchive;
        this.itunes = itunes;
        this.lrclib = lrclib;
    }

    /** Starts all six servers, each on its own free 127.0.0.1 port. */
    public static StandInServers start() {
        return new StandInServers(DiscogsServer.start(), MusicBrainzServer.start(), CoverArtArchiveServer.start(),
                ItunesServer.start(), LrclibServer.start());
    }

    /**
     * "api.discogs.com=127.0.0.1:P1,musicbrainz.org=127.0.0.1:P2,coverartarchive.org=127.0.0.1:P3,
     * itunes.apple.com=127.0.0.1:P4,lrclib.net=127.0.0.1:P5,amp.shazam.com=127.0.0.1:P6,
     * 192.168.50.20=127.0.0.1:P7,ssdp=127.0.0.1:U" (the last two: the WiiM player's HTTPS and SSDP)
     */
    public String hostMapping() {
        return "api.discogs.com=" + discogs.hostPort()
                + ",musicbrainz.org=" + musicBrainz.hostPort()
                + ",coverartarchive.org=" + coverArtArchive.hostPort()
                + ",itunes.apple.com=" + itunes.hostPort()
                + ",lrclib.net=" + lrclib.hostPort()
                + ",amp.shazam.com=" + recognition.hostPort()
                + "," + wiim.hostMapping();
    }

    /** Requests received by all six servers. */
    public int requestCount() {
        return discogs.requestCount() + musicBrainz.requestCount() + coverArtArchive.requestCount()
                + itunes.requestCount() + lrclib.requestCount() + recognition.requestCount();
    }

    @Override
    public void close() {
        discogs.close();
        musicBrainz.close();
        coverArtArchive.close();
        itunes.close();
        lrclib.close();
        recognition.close();
        wiim.close();
    }
}
