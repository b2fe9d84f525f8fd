/*
 * Does the database work for CollectionDao's queries when CoroutinesRoom runs it, reading through
 * the dao's database field. The selector picks the work. Selectors 0 and 1 map every row of
 * collection_items to a CollectionItemEntity list. Any other selector reads a single int from the
 * first column. The selector also decides when the statement is released: at the end of call, or
 * in finalize.
 */
package app.cache;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.vinylnowplaying.data.VinylDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CollectionQueryCallable implements Callable {

	/**
	 * The statement passed in belongs to this callable from now on, and is released by call or
	 * finalize depending on selector.
	 */
	public CollectionQueryCallable(CollectionDao dao, s1.t_2 statement, int selector) {
		this.selector = selector;
		this.owner = dao;
		this.query = statement;
	}

	@Override
	public Object call() {
		// Selectors 0 and 1 return all rows. Selector 0 releases the statement after the call,
		// while 1 leaves it for finalize. Selector 2 and any other value return a count.
		switch (this.selector) {
			case 0:
				VinylDatabase_Impl database = (VinylDatabase_Impl) this.owner.database;
				// Opened before the try, so close and release run only once a cursor exists.
				Cursor cursor = DBUtil.query(database, this.query, false, null);

				Object result;
				try {
					// Columns are found by name, and the entity is built in its constructor's
					// argument order.
					int discogsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discogsId");
					int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
					int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
					int coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coverUrl");
					int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
					int tracklistJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracklistJson");
					int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAtEpochMs");
					int masterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "masterId");
					int backCoverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backCoverUrl");
					int creditsJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creditsJson");
					int backCoverCheckedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backCoverCheckedAtEpochMs");

					// An empty cursor yields an empty list, not null.
					ArrayList list = new ArrayList(cursor.getCount());

					while (cursor.moveToNext()) {
						// Only the nullable columns go through isNull. discogsId and
						// updatedAtEpochMs are read as plain longs, and artist and album as plain
						// strings.
						long discogsId = cursor.getLong(discogsIdIndex);
						String artist = cursor.getString(artistIndex);
						String album = cursor.getString(albumIndex);
						String coverUrl = cursor.isNull(coverUrlIndex) ? null : cursor.getString(coverUrlIndex);
						String year = cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex);
						String tracklistJson = cursor.isNull(tracklistJsonIndex) ? null : cursor.getString(tracklistJsonIndex);
						long updatedAtEpochMs = cursor.getLong(updatedAtIndex);

						Long masterId = cursor.isNull(masterIdIndex) ? null : Long.valueOf(cursor.getLong(masterIdIndex));

						String backCoverUrl = cursor.isNull(backCoverUrlIndex) ? null : cursor.getString(backCoverUrlIndex);
						String creditsJson = cursor.isNull(creditsJsonIndex) ? null : cursor.getString(creditsJsonIndex);
						Long backCoverCheckedAt = cursor.isNull(backCoverCheckedAtIndex) ? null : Long.valueOf(cursor.getLong(backCoverCheckedAtIndex));

						list.add(new CollectionItemEntity(discogsId, artist, album, coverUrl, year, tracklistJson, updatedAtEpochMs, masterId, backCoverUrl, creditsJson, backCoverCheckedAt));
					}

					result = list;
				} finally {
					cursor.close();
					this.query.release();
				}

				return result;
			case 1:
				// Maps rows exactly as selector 0 does; only the release differs.
				Cursor cursor1 = DBUtil.query((VinylDatabase_Impl) this.owner.database, this.query, false, null);

				Object result1;
				try {
					int discogsIdIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "discogsId");
					int artistIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "artist");
					int albumIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "album");
					int coverUrlIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "coverUrl");
					int yearIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "year");
					int tracklistJsonIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "tracklistJson");
					int updatedAtIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "updatedAtEpochMs");
					int masterIdIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "masterId");
					int backCoverUrlIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "backCoverUrl");
					int creditsJsonIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "creditsJson");
					int backCoverCheckedAtIndex1 = CursorUtil.getColumnIndexOrThrow(cursor1, "backCoverCheckedAtEpochMs");

					ArrayList list1 = new ArrayList(cursor1.getCount());

					while (cursor1.moveToNext()) {
						long discogsId1 = cursor1.getLong(discogsIdIndex1);
						String artist1 = cursor1.getString(artistIndex1);
						String album1 = cursor1.getString(albumIndex1);
						String coverUrl1 = cursor1.isNull(coverUrlIndex1) ? null : cursor1.getString(coverUrlIndex1);
						String year1 = cursor1.isNull(yearIndex1) ? null : cursor1.getString(yearIndex1);
						String tracklistJson1 = cursor1.isNull(tracklistJsonIndex1) ? null : cursor1.getString(tracklistJsonIndex1);
						long updatedAtEpochMs1 = cursor1.getLong(updatedAtIndex1);

						Long masterId1 = cursor1.isNull(masterIdIndex1) ? null : Long.valueOf(cursor1.getLong(masterIdIndex1));

						String backCoverUrl1 = cursor1.isNull(backCoverUrlIndex1) ? null : cursor1.getString(backCoverUrlIndex1);
						String creditsJson1 = cursor1.isNull(creditsJsonIndex1) ? null : cursor1.getString(creditsJsonIndex1);
						Long backCoverCheckedAt1 = cursor1.isNull(backCoverCheckedAtIndex1) ? null : Long.valueOf(cursor1.getLong(backCoverCheckedAtIndex1));

						list1.add(new CollectionItemEntity(discogsId1, artist1, album1, coverUrl1, year1, tracklistJson1, updatedAtEpochMs1, masterId1, backCoverUrl1, creditsJson1, backCoverCheckedAt1));
					}

					result1 = list1;
				} finally {
					// Selector 1 does not release the statement here; finalize does.
					cursor1.close();
				}

				return result1;
			case 2:
				Cursor cursor2 = DBUtil.query((VinylDatabase_Impl) this.owner.database, this.query, false, null);

				Object count2;
				try {
					Object value2;
					// Reads the first column of the first row. With no row, the result is 0 rather
					// than null.
					if (cursor2.moveToFirst()) {
						// Reads column 0 as an int, which is the value of COUNT(*) for both count
						// queries.
						int first2 = cursor2.getInt(0);
						value2 = Integer.valueOf(first2);
					} else {
						value2 = Integer.valueOf(0);
					}

					count2 = value2;
				} finally {
					cursor2.close();
					this.query.release();
				}

				return count2;
			// The body is the same as selector 2.
			default:
				Cursor cursor3 = DBUtil.query((VinylDatabase_Impl) this.owner.database, this.query, false, null);

				Object count3;
				try {
					Object value3;
					if (cursor3.moveToFirst()) {
						int first3 = cursor3.getInt(0);
						value3 = Integer.valueOf(first3);
					} else {
						value3 = Integer.valueOf(0);
					}

					count3 = value3;
				} finally {
					cursor3.close();
					this.query.release();
				}

				return count3;
		}
	}

	@Override
	public void finalize() throws Throwable {
		// Only selector 1 releases in finalize, because 0, 2 and every other selector already
		// release at the end of call.
		switch (this.selector) {
			case 1:
				// The list query keeps its statement until this callable is collected.
				this.query.release();
				break;
			default:
				super.finalize();
				break;
		}

	}

	/**
	 * The statement run by call; owner supplies the database it runs against.
	 */
	public final s1.t_2 query;
	public final CollectionDao owner;
	public final int selector;
}
