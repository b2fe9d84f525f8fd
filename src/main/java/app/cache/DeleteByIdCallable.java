package app.cache;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.discogs.DaoStatement;
import com.vinylnowplaying.data.VinylDatabase_Impl;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DeleteByIdCallable implements Callable {

	public DeleteByIdCallable(CollectionDao dao, long discogsId) {
		this.owner = dao;
		this.id = discogsId;
	}

	@Override
	public final Object call() {
		CollectionDao dao = this.owner;
		SharedSQLiteStatement delete = (DaoStatement) dao.lock;
		RoomDatabase database = (VinylDatabase_Impl) dao.database;
		SupportSQLiteStatement statement = delete.acquire();
		// The id is bound at index 1 before the transaction starts. The outer finally hands the
		// statement back to release even if beginTransaction throws.
		statement.bindLong(1, this.id);

		try {
			database.beginTransaction();

			try {
				statement.executeUpdateDelete();
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} finally {
			delete.release(statement);
		}
		return Unit.INSTANCE;
	}

	public final CollectionDao owner;
	public final long id;
}
