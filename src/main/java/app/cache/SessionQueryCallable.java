/*
 * Reads play_sessions rows for PlaySessionDao through Room. call runs the bound query on the DAO's
 * database and maps the ten named columns of each row into a PlaySessionEntity. With selector 0 it
 * returns every row, and with any other selector it returns only the first row or null. The list
 * form keeps its statement open across calls and releases it only in finalize. The single-row form
 * releases it at the end of each call.
 */
package app.cache;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.vinylnowplaying.data.VinylDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SessionQueryCallable implements Callable {

	public SessionQueryCallable(PlaySessionDao dao, s1.t_2 statement, int selector) {
		this.selector = selector;
		this.owner = dao;
		this.query = statement;
	}

	@Override
	public Object call() {
		// Selector 0 returns every row as a list and leaves the statement for finalize to release.
		// Any other value returns only the first row.
		switch (this.selector) {
			case 0:
				// The DAO's executorService field holds the database. The cast throws
				// ClassCastException if it is anything other than VinylDatabase_Impl.
				VinylDatabase_Impl database = (VinylDatabase_Impl) this.owner.executorService;
				// The false argument means the cursor is not copied into memory first, and no
				// cancellation signal is passed.
				Cursor cursor = DBUtil.query(database, this.query, false, null);

				Object result;
				try {
					// Columns are looked up by name, so the column order in the query does not
					// matter.
					int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					// getColumnIndexOrThrow throws IllegalArgumentException when a column is
					// absent, so a query that selects fewer columns fails here before any row is
					// read. The finally block still closes the cursor.
					int discogsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discogsId");
					int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
					int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
					int sideIndex = CursorUtil.getColumnIndexOrThrow(cursor, "side");
					int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
					int startedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startedAtEpochMs");
					int endedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endedAtEpochMs");
					int tracksJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracksJson");
					int needleMsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "needleMs");

					// Capacity comes from the cursor's row count. An empty result gives an empty
					// list, not null.
					ArrayList list = new ArrayList(cursor.getCount());

					// moveToNext starts before the first row, so each row is visited once in
					// cursor order. Zero rows skip the loop entirely.
					while (cursor.moveToNext()) {
						long id = cursor.getLong(idIndex);
						// Only discogsId, side, coverUrl and endedAtEpochMs are checked with
						// isNull. Album, artist and tracksJson are read as they are.
						Long discogsId = cursor.isNull(discogsIdIndex) ? null : Long.valueOf(cursor.getLong(discogsIdIndex));
						String album = cursor.getString(albumIndex);
						String artist = cursor.getString(artistIndex);
						String side = cursor.isNull(sideIndex) ? null : cursor.getString(sideIndex);
						String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
						long startedAtEpochMs = cursor.getLong(startedAtIndex);
						Long endedAtEpochMs = cursor.isNull(endedAtIndex) ? null : Long.valueOf(cursor.getLong(endedAtIndex));
						String tracksJson = cursor.getString(tracksJsonIndex);
						long needleMs = cursor.getLong(needleMsIndex);
						// Argument order follows the column lookups above. The same order is bound
						// by DaoInserter.bindSession, so a new column must be added in all of
						// these places.
						list.add(new PlaySessionEntity(id, discogsId, album, artist, side, coverUrl, startedAtEpochMs, endedAtEpochMs, tracksJson, needleMs));
					}

					result = list;
				} finally {
					// Closing in finally frees the cursor even when a lookup or read throws. The
					// statement stays open in this branch.
					cursor.close();
				}

				return result;
			default:
				VinylDatabase_Impl database2 = (VinylDatabase_Impl) this.owner.executorService;
				// The statement is kept in a local so that the finally block can release it after
				// the cursor closes.
				s1.t_2 statement = this.query;
				Cursor cursor2 = DBUtil.query(database2, statement, false, null);

				Object result2;
				try {
					int idIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
					int discogsIdIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "discogsId");
					int albumIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "album");
					int artistIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "artist");
					int sideIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "side");
					int coverUrlIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "coverUrl");
					int startedAtIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "startedAtEpochMs");
					int endedAtIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "endedAtEpochMs");
					int tracksJsonIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "tracksJson");
					int needleMsIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "needleMs");

					// This stays null when the query returns no row, so callers get null for a
					// missing session.
					PlaySessionEntity session = null;
					// Only the first row is read even when several match, and which row comes
					// first depends on the statement's SQL.
					if (cursor2.moveToFirst()) {
						long id2 = cursor2.getLong(idIndex2);
						Long discogsId2 = cursor2.isNull(discogsIdIndex2) ? null : Long.valueOf(cursor2.getLong(discogsIdIndex2));
						String album2 = cursor2.getString(albumIndex2);
						String artist2 = cursor2.getString(artistIndex2);

						String side2 = cursor2.isNull(sideIndex2) ? null : cursor2.getString(sideIndex2);

						String coverUrl2 = cursor2.isNull(coverUrlIndex2) ? null : cursor2.getString(coverUrlIndex2);

						long startedAtEpochMs2 = cursor2.getLong(startedAtIndex2);

						Long endedAtEpochMs2 = cursor2.isNull(endedAtIndex2) ? null : Long.valueOf(cursor2.getLong(endedAtIndex2));
						String tracksJson2 = cursor2.getString(tracksJsonIndex2);
						long needleMs2 = cursor2.getLong(needleMsIndex2);
						session = new PlaySessionEntity(id2, discogsId2, album2, artist2, side2, coverUrl2, startedAtEpochMs2, endedAtEpochMs2, tracksJson2, needleMs2);
					}

					result2 = session;
				} finally {
					cursor2.close();
					// The single-row branch releases its statement at the end of every call,
					// unlike selector 0.
					statement.release();
				}

				return result2;
		}
	}

	@Override
	public void finalize() throws Throwable {
		// Only selector 0 releases the query here. The single-row form already released it in call
		// and goes to Object.finalize.
		switch (this.selector) {
			case 0:
				// The list query keeps its statement until this callable is collected.
				this.query.release();
				break;
			default:
				super.finalize();
				break;
		}

	}

	/**
	 * The bound query this callable runs. In the list form every call runs this same statement.
	 */
	public final s1.t_2 query;
	public final PlaySessionDao owner;
	/**
	 * 0 selects the list form and every other value selects the single-row form, both in call and
	 * in finalize.
	 */
	public final int selector;
}
