package S1;

import app.discogs.CommonHelpers;
import app.display.TrackParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonObject;

/**
 * R8 lambda group of the app's own lambdas. Kind 7 configures the Json that reads Discogs; kinds 8
 * (a track's artists) and 10 (a release's artists) turn one Discogs artist entry into "name join ".
 */
public final class c_2 implements Function1<Object, Object> {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 7:
                ((JsonBuilder) value).setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            default:
                if (!(value instanceof JsonObject)) {
                    return "";
                }
                JsonObject artist = (JsonObject) value;
                return TrackParser.stripNumberSuffix(CommonHelpers.getString(artist, "name")) + " " + CommonHelpers.getString(artist, "join") + " ";
        }
    }
}
