package M1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;

/**
 * Stand-in for an R8-merged Room EntityInsertionAdapter under its obfuscated name; kind 0, the
 * only one used, is WorkManager's Dependency insert (SQL and binding as in DependencyDao_Impl).
 */
public final class b_2 extends EntityInsertionAdapter<Dependency> {
    public b_2(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Dependency entity) {
        statement.bindString(1, entity.getWorkSpecId());
        statement.bindString(2, entity.getPrerequisiteId());
    }
}
