package d;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/** Stand-in for an R8 lambda of activity-compose under its obfuscated name: f makes a launcher key (a random UUID). */
public final class b_2 {
    public static final Function0<Object> f = () -> UUID.randomUUID().toString();
}
