/*
 * Writes one PlaySessionEntity for PlaySessionDao inside a Room transaction. Selector 0 inserts it
 * through the DAO's DaoInserter and returns the new row id, and any other selector updates it
 * through the DaoUpdater. Each path acquires the adapter's statement, binds the entity and
 * executes it. It then releases the statement on success or failure, and only afterwards marks the
 * transaction successful.
 */
package app.cache;

import androidx.room.RoomDatabase;
import app.discogs.DaoInserter;
import app.discogs.DaoUpdater;
import com.vinylnowplaying.data.VinylDatabase_Impl;
import x1.i_2;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SessionWriteCallable implements Callable {

	public final int selector;
	public final PlaySessionDao owner;
	public final PlaySessionEntity entity;

	public SessionWriteCallable(PlaySessionDao dao, PlaySessionEntity entity, int selector) {
		this.selector = selector;
		this.owner = dao;
		this.entity = entity;
	}

	@Override
	public Object call() {
		// Selector 0 inserts through the readyCalls DAO and returns the row id. Any other value
		// goes through runningCalls and returns Unit.INSTANCE.
		switch (this.selector) {
			case 0:
				PlaySessionDao owner = this.owner;
				// A database of any other type makes this cast throw before a transaction begins.
				RoomDatabase database = (VinylDatabase_Impl) owner.executorService;
				database.beginTransaction();
				try {
					// readyCalls must hold a DaoInserter. A wrong type fails this cast inside the
					// transaction, and endTransaction then ends it without success.
					DaoInserter insertAdapter = (DaoInserter) owner.readyCalls;
					PlaySessionEntity entity = this.entity;
					i_2 statement = insertAdapter.acquireStatement();
					try {
						insertAdapter.bindStatement(statement, entity);
						// The id is read before releaseStatement releases the statement. setTransactionSuccessful runs only on the
						// success path, while endTransaction in the finally block runs either way.
						long id = statement.a();
						insertAdapter.releaseStatement(statement);
						Long rowId = Long.valueOf(id);
						database.setTransactionSuccessful();
						return rowId;
					} catch (Throwable e) {
						insertAdapter.releaseStatement(statement);
						throw e;
					}
				} finally {
					database.endTransaction();
				}
			default:
				PlaySessionDao owner2 = this.owner;
				RoomDatabase database2 = (VinylDatabase_Impl) owner2.executorService;
				database2.beginTransaction();
				try {
					DaoUpdater updateAdapter = (DaoUpdater) owner2.runningCalls;
					PlaySessionEntity entity2 = this.entity;
					i_2 statement2 = updateAdapter.acquireStatement();
					try {
						updateAdapter.bindStatement(statement2, entity2);
						// Whatever b returns is discarded, so the caller learns of a failure only
						// through an exception.
						statement2.b();
						updateAdapter.releaseStatement(statement2);
						database2.setTransactionSuccessful();
						return Unit.INSTANCE;
					} catch (Throwable e2) {
						updateAdapter.releaseStatement(statement2);
						throw e2;
					}
				} finally {
					database2.endTransaction();
				}
		}
	}

}
