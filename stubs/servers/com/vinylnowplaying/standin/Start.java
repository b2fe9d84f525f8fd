// Stand-in for the tablet itself: the start command runs the app on Robolectric the way a phone
// does (VinylApp, MainActivity launched, services started by the app's own intents), with the
// stand-in servers up, the microphone fed from WAV files, and the screen printed after each step.
// As on a fresh tablet nothing the app asks for is granted beforehand: each permission request and
// each page the app opens is printed as a line ("? ..."), and allow or deny answers the last one.
// The tablet has a stand-in Spotify app (com.spotify.music, a launcher activity and nothing more).
// Commands come from standard input or from the file named by -Dstart.commands:
//   screen | tap <text> | tap screen | type <field label> <text> | toggle <label> | slide <label> <value>
//   mic <file.wav> | mic off | wait <seconds> | back | allow | deny | wiim input <mode> | quit
package com.vinylnowplaying.standin;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.PowerManager;
import androidx.compose.ui.platform.ComposeHost;
import app.cache.SettingsDataStore;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WiimNsdShadow.class, Start.FullScreenIntents.class})
public class Start {
    /** Robolectric's NotificationManager shadow, with the full-screen intent grant the user gives on its page (off at first). */
    @Implements(NotificationManager.class)
    public static class FullScreenIntents extends ShadowNotificationManager {
        static boolean allowed;

        @Implementation(minSdk = 34)
        protected boolean canUseFullScreenIntent() {
            return allowed;
        }
    }

    /** Starts the stand-in servers, points the app at them and runs the device. */
    public static void main(String[] args) throws java.io.IOException {
        // The JDK's TLS classes must be set up before Robolectric puts Conscrypt first among the
        // security providers; the WiiM player's HTTPS needs them.
        javax.net.ssl.SSLSocketFactory.getDefault().createSocket().close();
        StandInServers servers = StandInServers.start();
        System.setProperty("vinylnowplaying.hosts", servers.hostMapping());
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println("! " + failure.getTrace()));
        boolean ok = result.wasSuccessful();
        servers.close();
        System.exit(ok ? 0 : 1);
    }

    private ActivityController<? extends Activity> activity;
    private Microphone microphone;
    /** What allow and deny answer: the last permission request, or the page the app opened (an Intent). */
    private Object asked;
    private ShadowActivity.PermissionsRequest lastRequest;
    /** The page in front of the app, or null while the app is in front. */
    private String page;

    @Test
    public void run() throws Exception {
        microphone = Microphone.install();
        Application app = RuntimeEnvironment.getApplication();
        // A new app's notifications are off until the user allows them (the app targets API 34).
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        installSpotify(app);
        restoreData(app);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.vinylnowplaying.MainActivity");
        activity = Robolectric.buildActivity(main).setup();
        settle(1);
        screen();
        String file = System.getProperty("start.commands");
        InputStream in = file == null || file.isEmpty() ? System.in : new FileInputStream(file);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            try {
                command(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
        }
        if (page == null) {
            activity.pause().stop();
        }
        activity.destroy();
        saveData(app);
    }

    /** Where the tablet's storage lasts between runs: -Dstart.data, else app/target/start-data. */
    private static Path dataFolder() {
        return Path.of(System.getProperty("start.data", "app/target/start-data")).toAbsolutePath();
    }

    /** Puts the last run's databases and files back, then has the app build its services over them. */
    private static void restoreData(Application app) throws Exception {
        Path saved = dataFolder();
        if (!Files.isDirectory(saved)) {
            return;
        }
        com.vinylnowplaying.VinylApp vinyl = (com.vinylnowplaying.VinylApp) app;
        if (vinyl.container != null) {
            vinyl.container.database.close();
        }
        copyTree(saved, app.getDataDir().toPath());
        SettingsDataStore.DELEGATE.instance = null;
        vinyl.container = null;
        vinyl.createContainer();
    }

    /** Keeps the databases and files of this run for the next one. */
    private static void saveData(Application app) throws Exception {
        com.vinylnowplaying.VinylApp vinyl = (com.vinylnowplaying.VinylApp) app;
        if (vinyl.container != null) {
            vinyl.container.database.close();
        }
        Path saved = dataFolder();
        Files.createDirectories(saved);
        for (String part : new String[]{"databases", "files"}) {
            Path from = app.getDataDir().toPath().resolve(part);
            if (Files.isDirectory(from)) {
                copyTree(from, saved.resolve(part));
            }
        }
    }

    private static void copyTree(Path from, Path to) throws java.io.IOException {
        try (java.util.stream.Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private ComposeHost host() {
        return ComposeHost.of(activity.get());
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "screen":
                break;
            case "tap":
                if (rest.equals("screen")) {
                    host().tapScreen();
                } else {
                    host().tap(rest);
                }
                break;
            case "type": {
                int split = labelEnd(rest);
                String text = rest.substring(split).trim();
                if (text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
                    text = text.substring(1, text.length() - 1);
                }
                host().type(rest.substring(0, split).trim(), text);
                break;
            }
            case "toggle":
                host().toggle(rest);
                break;
            case "slide": {
                int space = rest.lastIndexOf(' ');
                host().slide(rest.substring(0, space).trim(), Float.parseFloat(rest.substring(space + 1)));
                break;
            }
            case "mic":
                microphone.play(rest.equals("off") ? null : wav(rest));
                break;
            case "wait":
                settle(Double.parseDouble(rest));
                break;
            case "wiim":
                if (!rest.startsWith("input ")) {
                    throw new IllegalArgumentException("usage: wiim input <mode>");
                }
                WiimServer.switchInput(rest.substring(6).trim());
                break;
            case "back":
                if (page != null) {
                    toFront();
                } else {
                    activity.get().onBackPressed();
                }
                break;
            case "allow":
            case "deny":
                answer(words[0].equals("allow"));
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + words[0]);
        }
        settle(0.3);
        screen();
    }

    /** A field label ends where the typed text begins: at a quote, or at the last word. */
    private static int labelEnd(String rest) {
        int quote = rest.indexOf('"');
        if (quote > 0) {
            return quote;
        }
        int space = rest.lastIndexOf(' ');
        return space > 0 ? space : rest.length();
    }

    private static short[] wav(String name) throws Exception {
        Path path = Path.of(name);
        return Files.exists(path) ? RecognitionServer.wavSamples(Files.readAllBytes(path), name) : RecognitionServer.samples(name);
    }

    /** Lets the app run for the given seconds of real time: the main looper, started services, recompositions. */
    private void settle(double seconds) throws InterruptedException {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        long last = System.nanoTime();
        // The main looper's clock is moved on with real time, so delayed work (effects, frames) runs.
        while (true) {
            startServices();
            watchRequests();
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofNanos(now - last));
            last = now;
            if (now >= end) {
                break;
            }
            Thread.sleep(20);
        }
    }

    /** Robolectric records the app's startService calls; the device runs them. */
    private void startServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent intent = app.getNextStartedService(); intent != null; intent = app.getNextStartedService()) {
            Services.deliver(intent);
        }
    }

    /** Installs the stand-in Spotify app: its package with a launcher activity. */
    public static void installSpotify(Application app) {
        ComponentName spotify = new ComponentName("com.spotify.music", "com.spotify.music.MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(spotify);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(spotify, launcher);
    }

    /** Prints each permission the app asks for and each activity it opens; another app's page goes in front of it. */
    private void watchRequests() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity.get()).getLastRequestedPermission();
        if (request != null && request != lastRequest) {
            lastRequest = request;
            asked = request;
            System.out.println("? The app asks for " + String.join(", ", request.requestedPermissions) + " (allow or deny)");
        }
        Application app = RuntimeEnvironment.getApplication();
        for (Intent opened = shadowOf(app).getNextStartedActivity(); opened != null; opened = shadowOf(app).getNextStartedActivity()) {
            ComponentName component = opened.getComponent();
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(opened.getAction())) {
                continue; // the permission dialog, printed above
            }
            if (component != null && component.getPackageName().equals(app.getPackageName())) {
                System.out.println("? The app opens itself: " + component.getShortClassName());
                toFront();
                continue;
            }
            String what = opened.getAction() != null && !opened.getAction().equals(Intent.ACTION_MAIN) ? opened.getAction()
                    : component != null ? component.getPackageName() : opened.getPackage();
            System.out.println("? The app opens " + what + (opened.getData() != null ? " " + opened.getData() : "")
                    + " (allow, deny or back)");
            asked = opened;
            if (page == null) {
                activity.pause().stop();
            }
            page = what;
        }
    }

    /** Answers the last request: a permission request gets its result; a settings page grants what it grants. */
    private void answer(boolean allow) {
        Application app = RuntimeEnvironment.getApplication();
        if (asked instanceof ShadowActivity.PermissionsRequest) {
            ShadowActivity.PermissionsRequest request = (ShadowActivity.PermissionsRequest) asked;
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (allow) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            }
            asked = null;
            activity.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return;
        }
        if (!(asked instanceof Intent)) {
            throw new IllegalStateException("nothing to answer");
        }
        String action = String.valueOf(((Intent) asked).getAction());
        asked = null;
        if (allow && action.contains("OVERLAY")) {
            ShadowSettings.setCanDrawOverlays(true);
        } else if (allow && action.contains("BATTERY_OPTIMIZATION")) {
            shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        } else if (allow && action.contains("FULL_SCREEN_INTENT")) {
            FullScreenIntents.allowed = true;
        } else if (allow && action.contains("NOTIFICATION")) {
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
            shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        }
        toFront();
    }

    /** Brings the app back to the front, as a user returning to it from another page. */
    private void toFront() {
        if (page != null) {
            page = null;
            activity.restart().resume();
        }
    }

    private void screen() {
        if (page != null) {
            System.out.println("(" + page + " is in front of the app)");
            return;
        }
        ComposeHost host = host();
        System.out.println(host == null ? "(no screen)" : host.dump());
    }

    /** The app's services, created on their first intent and kept like the system keeps them. */
    static final class Services {
        private static final java.util.Map<String, Service> running = new java.util.HashMap<>();

        static void deliver(Intent intent) {
            try {
                String name = intent.getComponent().getClassName();
                Service service = running.get(name);
                if (service == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
                    // A service is built and created once per class name and kept in running for
                    // the whole run; this code never destroys it, even after stopSelf. On Android
                    // a stopped service is destroyed and a fresh instance is created on its next
                    // start.
                    service = Robolectric.buildService(type, intent).create().get();
                    running.put(name, service);
                }
                // Every start gets flags 0 and startId 1. Android gives each start of a service a
                // new, increasing startId, so a service that compares startIds, as stopSelf(int)
                // does, sees the same one here each time.
                service.onStartCommand(intent, 0, 1);
            } catch (ClassNotFoundException e) {
                System.out.println("! no service " + intent.getComponent());
            }
        }
    }
}
