/*
 * Checks that the cache payload types survive a JSON round trip through kotlinx.serialization. It
 * also checks that missing optional fields take their defaults while missing required fields fail.
 * Each round trip runs twice: once with Json.Default, which leaves out fields equal to their
 * defaults, and once with ENCODE_DEFAULTS, which writes them all. Both forms must decode back to
 * an equal value.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayloadSerializationTest {
    /** Writes every field, as CollectionSync's Json does. */
    private static final Json ENCODE_DEFAULTS = JsonKt.Json(Json.Default, builder -> {
        builder.setEncodeDefaults(true);
        return kotlin.Unit.INSTANCE;
    });

    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        // Copies the varargs into a fresh ArrayList so each call gets its own list; an empty call,
        // list(), gives the empty credit and track lists used below.
        return new ArrayList<>(Arrays.asList(items));
    }

    @Test
    public void releasePayloadRoundTrips() {
        // A2 differs from A1 by nulls, a false flag and an empty credit list. The second release
        // credit has a blank role, the value a missing role decodes to, so default and non-default
        // values both get written.
        ReleasePayload release = new ReleasePayload("discogs:42", "Artist", "Album", "https://img/cover.jpg",
                list(new TrackPayload("A1", "Opener", 245, "A", 0, null, true, "discogs", list(new CreditSnapshot("Pat", "Bass"))),
                        new TrackPayload("A2", "Hidden", null, "A", 1, "Guest", false, null, list())),
                7L, null, list(new CreditSnapshot("Sam", "Producer"), new CreditSnapshot("Lee", "")));
        for (Json json : new Json[]{Json.Default, ENCODE_DEFAULTS}) {
            String text = json.encodeToString(ReleasePayload.serializer(), release);
            assertEquals(release, json.decodeFromString(ReleasePayload.serializer(), text));
        }
    }

    @Test
    public void trackSnapshotListRoundTrips() {
        KSerializer<List<TrackSnapshot>> serializer = BuiltinSerializersKt.ListSerializer(TrackSnapshot.serializer());
        List<TrackSnapshot> tracks = list(
                new TrackSnapshot("B1", "Side B", 180, "B", 0, null, true, "itunes", list(new CreditSnapshot("Kim", "Drums"))),
                new TrackSnapshot("B2", "Coda", null, null, 1, "Other", false, null, list()));
        for (Json json : new Json[]{Json.Default, ENCODE_DEFAULTS}) {
            String text = json.encodeToString(serializer, tracks);
            assertEquals(tracks, json.decodeFromString(serializer, text));
        }
        // Absent optional fields take their defaults: role "" and countsForTiming true.
        TrackSnapshot sparse = Json.Default.decodeFromString(serializer,
                "[{\"position\":\"A1\",\"title\":\"T\",\"credits\":[{\"name\":\"Kim\"}]}]").get(0);
        // The input gives only position, title and credits, so every other TrackSnapshot field
        // must have a default for this to decode; the nulls, the 0 and the true are those
        // defaults.
        assertEquals(new TrackSnapshot("A1", "T", null, null, 0, null, true, null, list(new CreditSnapshot("Kim", ""))), sparse);
    }

    @Test
    public void missingRequiredFieldFails() {
        // album is missing from the release; indexOnSide from its track; name from the credit.
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(ReleasePayload.serializer(),
                "{\"cacheKey\":\"discogs:1\",\"artist\":\"A\",\"tracks\":[]}"));
        // album is present this time, so the throw can only come from inside the track. That track
        // holds the same position and title that were enough for TrackSnapshot above.
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(ReleasePayload.serializer(),
                "{\"cacheKey\":\"discogs:1\",\"artist\":\"A\",\"album\":\"B\",\"tracks\":[{\"position\":\"A1\",\"title\":\"T\"}]}"));
        assertThrows(MissingFieldException.class, () -> Json.Default.decodeFromString(CreditSnapshot.serializer(), "{\"role\":\"Bass\"}"));
    }
}
