package json;

import kotlin.DeepRecursiveScope;
import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

/**
 * Plain stand-in for kotlinx.serialization's JsonTreeReader (internal) under its obfuscated name;
 * only what the unreached json/ReadElementCoroutine.kt calls: the lexer d, e (read a value),
 * d() (read an array) and the static a (read an object). Every read gives JsonNull.
 */
public class q_2 {
    public final Object d;

    public q_2(u_2 lexer) {
        this.d = lexer;
    }

    public static JsonElement a(q_2 reader, DeepRecursiveScope<Unit, JsonElement> scope) {
        return JsonNull.INSTANCE;
    }

    public JsonElement d() {
        return JsonNull.INSTANCE;
    }

    public JsonElement e(boolean isString) {
        return JsonNull.INSTANCE;
    }
}
