/*
 * Room Migration whose version field, separate from the start and end versions handed to Room,
 * picks one of four groups of SQL statements. The groups grow the schema step by step: extra
 * columns on play_history and collection_items, plus the collection_items, play_sessions and
 * lyrics_cache tables. Later groups alter tables created by earlier ones.
 */
package app.cache;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database schema migrations; [version] picks which set of SQL statements runs.
 */
public final class VinylDatabaseMigration extends Migration {
    public final int version;

    public VinylDatabaseMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // Cases 0, 1 and 2 each run their own step. Any other version value runs the last group,
        // which alters collection_items and lyrics_cache and so needs cases 0 and 2 to have run
        // first.
        switch (this.version) {
            case 0:
                db.execSQL("ALTER TABLE play_history ADD COLUMN discogsId INTEGER");
                // CREATE TABLE IF NOT EXISTS tolerates an existing table, but SQLite's ADD COLUMN
                // fails when the column already exists, so each group can run only once against a
                // given database.
                db.execSQL("CREATE TABLE IF NOT EXISTS collection_items (\n    discogsId INTEGER NOT NULL PRIMARY KEY,\n    artist TEXT NOT NULL,\n    album TEXT NOT NULL,\n    coverUrl TEXT,\n    year TEXT,\n    tracklistJson TEXT,\n    updatedAtEpochMs INTEGER NOT NULL\n)");
                return;
            case 1:
                db.execSQL("ALTER TABLE collection_items ADD COLUMN masterId INTEGER");
                return;
            case 2:
                db.execSQL("ALTER TABLE collection_items ADD COLUMN backCoverUrl TEXT");
                db.execSQL("ALTER TABLE collection_items ADD COLUMN creditsJson TEXT");
                db.execSQL("CREATE TABLE IF NOT EXISTS play_sessions (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    discogsId INTEGER,\n    album TEXT NOT NULL,\n    artist TEXT NOT NULL,\n    side TEXT,\n    coverUrl TEXT,\n    startedAtEpochMs INTEGER NOT NULL,\n    endedAtEpochMs INTEGER,\n    tracksJson TEXT NOT NULL,\n    needleMs INTEGER NOT NULL\n)");
                db.execSQL("CREATE TABLE IF NOT EXISTS lyrics_cache (\n    cacheKey TEXT NOT NULL PRIMARY KEY,\n    synced TEXT,\n    plain TEXT,\n    fetchedAtEpochMs INTEGER NOT NULL\n)");
                return;
            default:
                db.execSQL("ALTER TABLE collection_items ADD COLUMN backCoverCheckedAtEpochMs INTEGER");
                db.execSQL("ALTER TABLE lyrics_cache ADD COLUMN status TEXT");
                // The new status column starts null. These two WHERE clauses are complements, so
                // every existing row ends with 'hit' when it has synced or plain text and 'busy'
                // when it has neither.
                db.execSQL("UPDATE lyrics_cache SET status = 'hit'\nWHERE synced IS NOT NULL OR plain IS NOT NULL");
                db.execSQL("UPDATE lyrics_cache SET status = 'busy'\nWHERE synced IS NULL AND plain IS NULL");
                return;
        }
    }
}
