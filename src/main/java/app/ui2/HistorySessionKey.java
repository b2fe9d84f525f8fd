/*
 * Maps a lazy-list index to the key of the session at that index.
 */
package app.ui2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.display.PlaySessionRow;

/** Key of a session row in the History list: its start time and side, which no two sessions share. */
public final class HistorySessionKey implements Function1 {
    public final List sessions;

    public HistorySessionKey(List sessions) {
        this.sessions = sessions;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaySessionRow row = (PlaySessionRow) this.sessions.get(((Number) obj).intValue());
        // A start of 1000 with side A gives 1000:A, and a null side becomes 1000:null.
        return row.startedAtEpochMs + ":" + row.side;
    }
}
