/*
 * Builds the app's shared objects once from the VinylApp and exposes them as public fields. The
 * Discogs, MusicBrainz, iTunes, Shazam and lyrics sources built here all use one OkHttp client
 * with fixed timeouts, and the Room database supplies the DAOs. Construction order matters: the
 * database and the HTTP client exist before the services that take their DAOs and client, and
 * DurationFiller and CollectionSync exist before ReleaseResolver, which takes both.
 */
package app.ui;

import app.discogs.DiscogsService;
import app.discogs.DurationFiller;

import com.vinylnowplaying.VinylApp;
import com.vinylnowplaying.data.VinylDatabase;

import app.cache.CollectionSync;
import app.cache.DeadlineTimer;
import app.cache.PlaySessionTracker;
import app.cache.ReleaseResolver;
import app.cache.SettingsStore;

import java.util.concurrent.TimeUnit;

import app.support.SpringConfig;

import app.musicbrainz.MusicBrainzClient;

import app.discovery.WiimScanner;
import app.display.ActivityLog;

import app.recognition.shazam.ShazamClient;

import itunes.ItunesRepository;

import lyrics.LyricsRepository;

import okhttp3.OkHttpClient;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class AppContainer {

    public final VinylDatabase database;
    public final ActivityLog listeningLog;
    public final DiscogsService audioFrames;
    public final SettingsStore settingsStore;
    public final PlaybackStateHolder playbackState;
    public final CollectionSync collectionSync;
    public final ShazamClient shazamClient;
    public final LyricsRepository lyricsRepository;
    public final ReleaseResolver releaseResolver;
    public final ActivityLog wiimLog;
    public final SpringConfig scheduler;
    public final PlaySessionTracker playSessionTracker;
    public final SpringConfig workerPool;
    public final http.WiimHttpClient wiimClient;
    public final WiimScanner discovery;

    public AppContainer(VinylApp app) {
        this.playbackState = new PlaybackStateHolder();
        // A second DiscogsService, built from the value 5; the services below use the separate
        // discogsService local, not this field.
        this.audioFrames = new DiscogsService(5);
        this.listeningLog = new ActivityLog(0, 7);
        this.wiimLog = new ActivityLog(150, 4);
        this.workerPool = new SpringConfig(4);
        this.settingsStore = new SettingsStore(app);
        RoomDatabase.Builder builder = Room.databaseBuilder(app, VinylDatabase.class, "vinyl-now-playing.db");
        // Room needs a migration path from every older schema version a device may still hold; a
        // missing step makes opening the database fail instead of upgrading it.
        builder.addMigrations(VinylDatabase.FIRST_MIGRATION, VinylDatabase.SECOND_MIGRATION, VinylDatabase.THIRD_MIGRATION, VinylDatabase.FOURTH_MIGRATION);
        // build() only creates the Room object; the database file is opened when a DAO is first
        // used.
        this.database = (VinylDatabase) builder.build();
        OkHttpClient.Builder httpConfigBuilder = new OkHttpClient.Builder();
        // 15 s and 30 s client timeouts
        httpConfigBuilder.connectTimeout(15L, TimeUnit.SECONDS);
        httpConfigBuilder.readTimeout(30L, TimeUnit.SECONDS);
        // OutsideHosts has to change the builder before the client is created, because the client
        // takes its settings from the builder when it is constructed.
        OutsideHosts.apply(httpConfigBuilder);
        OkHttpClient httpClient = new OkHttpClient(httpConfigBuilder);
        // Discogs and MusicBrainz each get their own DeadlineTimer, so the two never share one
        // timer instance.
        DiscogsService discogsService = new DiscogsService(httpClient, new DeadlineTimer(1100L));
        MusicBrainzClient musicBrainz = new MusicBrainzClient(httpClient, new DeadlineTimer(1100L));
        ItunesRepository itunesSource = new ItunesRepository(httpClient);
        // The same DurationFiller instance goes to both CollectionSync and ReleaseResolver below.
        DurationFiller durationFiller = new DurationFiller(discogsService, musicBrainz, itunesSource, this.listeningLog);
        // logger is the same ActivityLog as listeningLog. wiimLog is not passed to any
        // service built here.
        ActivityLog logger = this.listeningLog;
        this.collectionSync = new CollectionSync(this.database.collectionDao(), this.database.playHistoryDao(), discogsService, this.settingsStore, durationFiller, logger);
        this.shazamClient = new ShazamClient(httpClient, this.listeningLog);
        this.scheduler = new SpringConfig(11);
        this.playSessionTracker = new PlaySessionTracker(this.database.playSessionDao());
        this.lyricsRepository = new LyricsRepository(httpClient, this.database.lyricsDao(), this.listeningLog);
        // The WiiM player gets a client of its own: it trusts the player's self-signed certificate,
        // which the shared client above never does.
        this.wiimClient = new http.WiimHttpClient();
        this.discovery = new WiimScanner(app);
        this.releaseResolver = new ReleaseResolver(this.database.releaseDao(), discogsService, musicBrainz, this.collectionSync, durationFiller, logger);
    }

    /**
     * Only these four fields have getters; the others are read directly as public fields.
     */
    public final VinylDatabase getDatabase() {
        return this.database;
    }

    public final ActivityLog getListeningLog() {
        return this.listeningLog;
    }

    public final SettingsStore getSettingsStore() {
        return this.settingsStore;
    }

    public final PlaybackStateHolder getPlaybackState() {
        return this.playbackState;
    }
}
