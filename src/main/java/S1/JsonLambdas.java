/*
 * Runs one of several small JSON steps chosen by kind. Kinds 7 and 18 make a Json builder skip
 * unknown keys. Kind 19 fills a builder with a fixed geolocation object. Every other kind formats
 * one artist object as text that ends with a space.
 */
package S1;

import app.discogs.CommonHelpers;
import app.display.TrackParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * The app's Json lambdas, chosen by kind. Kind 7 configures the Json that reads Discogs; kinds 8
 * (a track's artists) and 10 (a release's artists) turn one Discogs artist entry into "name join ".
 */
public final class JsonLambdas implements Function1<Object, Object> {
    public final int kind;

    public JsonLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 7:
            case 18:
                // 18 configures the Json that reads the recognition answer.
                ((JsonBuilder) value).setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 19:
                // The request's fixed geolocation object.
                JsonObjectBuilder geolocation = (JsonObjectBuilder) value;
                JsonElementBuildersKt.put(geolocation, "altitude", 300);
                JsonElementBuildersKt.put(geolocation, "latitude", 45);
                JsonElementBuildersKt.put(geolocation, "longitude", 2);
                return Unit.INSTANCE;
            default:
                // Every kind other than 7, 18 and 19 ends up here. A value that is not a
                // JsonObject gives an empty string instead of throwing.
                if (!(value instanceof JsonObject)) {
                    return "";
                }
                JsonObject artist = (JsonObject) value;
                // Builds the name after stripNumberSuffix, then a space, the join and a trailing
                // space. With an empty join this leaves two spaces after the name.
                return TrackParser.stripNumberSuffix(CommonHelpers.getString(artist, "name")) + " " + CommonHelpers.getString(artist, "join") + " ";
        }
    }
}
