/*
 * Immutable settings for opening a database: context, name, a u_2 callback, and flags for
 * in-memory use and allowing data loss.
 */
package sqlite;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import json.u_2;

public final class DatabaseConfiguration {
    public final boolean allowDataLoss;
    public final u_2 callback;
    public final Context context;
    public final boolean isInMemory;
    public final String name;

    public DatabaseConfiguration(Context context, String name, u_2 callback, boolean isInMemory, boolean allowDataLoss) {
        // Only callback is checked; a null one throws here, while context and name are stored as
        // given.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.isInMemory = isInMemory;
        this.allowDataLoss = allowDataLoss;
    }
}
