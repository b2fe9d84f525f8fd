/*
 * Checks that every SettingsStore setter persists its value and that the saved values come back
 * through the store's settings flow, including through a second store over the same application.
 * Each suspend setter is called from Java by handing it the continuation that await supplies.
 * settings() takes the first value emitted by the flow held in the store's second field. The
 * process-wide DataStore holder is reset before the first store is built.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import app.display.VisualStyle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    /** Runs one suspend call (a Java call given its continuation) to the end. */
    private static Object await(Function2<CoroutineScope, Continuation<? super Object>, Object> call) throws InterruptedException {
        // runBlocking runs the call as a coroutine on the current thread and returns only when it
        // completes, so each write has finished before the next line reads or writes.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }

    private static UserSettings settings(SettingsStore store) throws InterruptedException {
        // first suspends until the flow emits once, then stops collecting, which gives the
        // settings as they stand at that moment; the Object result is cast back to UserSettings.
        return (UserSettings) await((scope, c) -> FlowKt.first((Flow<?>) store.second, c));
    }

    @Test
    public void settingsWrittenComeBackThroughTheFlowOfEveryStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The process-wide store of an earlier test wrote to that test's files.
        SettingsDataStore.DELEGATE.instance = null;
        SettingsStore store = new SettingsStore(app);
        // With nothing written yet, the flow emits a UserSettings equal to the one built by the
        // no-argument constructor.
        assertEquals(new UserSettings(), settings(store));

        await((scope, c) -> store.setDiscogsToken("tok", c));
        await((scope, c) -> store.setDiscogsUsername("digger", c));
        await((scope, c) -> store.setSilenceSeconds(35, c));
        await((scope, c) -> store.setSensitivity(1.7f, c));
        await((scope, c) -> store.setVisualizerContrast(0.3f, c));
        await((scope, c) -> store.setVisualizerStyle(VisualStyle.SEGMENTED, c));
        await((scope, c) -> store.setListeningArmed(true, c));
        await((scope, c) -> store.setLastCollectionSync(1234L, c));
        await((scope, c) -> store.setWiimHost("10.0.0.7", c));
        await((scope, c) -> store.setWiimName("Living room", c));
        await((scope, c) -> store.setWiimTriggerMode("31", c));
        await((scope, c) -> store.setWiimAutoOpen(true, c));
        await((scope, c) -> store.setStylusRatedHours(800f, c));
        await((scope, c) -> store.setSpotifyAutoOpen(true, c));
        await((scope, c) -> store.setSpotifyModes("31,32", c));

        // Sensitivity 1.7 is stored as 1.0.
        UserSettings written = new UserSettings("tok", "digger", 35, 1.0f, 0.3f, VisualStyle.SEGMENTED, true, 1234L,
                "10.0.0.7", "Living room", "31", true, 800f, true, "31,32");
        // The expected values follow the constructor's argument order and match what was written,
        // apart from sensitivity.
        assertEquals(written, settings(store));
        // A second store over the same application shares the one DataStore.
        SettingsStore other = new SettingsStore(app);
        // Passes only if the second store reads what the first one wrote, without any write of its
        // own.
        assertEquals(written, settings(other));

        // Writes made through the second store are read back through the first: -0.2 comes back as
        // 0.0, and null removes the 800 hour rating instead of leaving it in place.
        await((scope, c) -> other.setSensitivity(-0.2f, c));
        await((scope, c) -> other.setStylusRatedHours(null, c));
        UserSettings cleared = settings(store);
        assertEquals(0.0f, cleared.sensitivity, 0.0f);
        assertNull(cleared.stylusRatedHours);
    }
}
