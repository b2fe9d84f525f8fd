/*
 * Holds one cached collection row as eleven final fields: a primitive id and update time, two
 * required strings, and nullable strings and boxed Longs for the rest. Fields are set only in the
 * constructor, and copy builds its changed instance through that constructor, so both paths keep
 * the null checks on artist and album. equals and hashCode use every field, so two instances match
 * only when all eleven values agree, and toString prints them in declaration order.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionItemEntity {
	public final long discogsId;
	public final String artist;
	public final String album;
	public final String coverUrl;
	public final String year;
	public final String tracklistJson;
	public final long updatedAtEpochMs;
	public final Long masterId;
	public final String backCoverUrl;
	public final String creditsJson;
	public final Long backCoverCheckedAtEpochMs;

	public CollectionItemEntity(long discogsId, String artist, String album, String coverUrl, String year,
			String tracklistJson, long updatedAtEpochMs, Long masterId, String backCoverUrl, String creditsJson,
			Long backCoverCheckedAtEpochMs) {
		// Fails with a Kotlin null-parameter exception before any field is set when artist or
		// album is null; hashCode relies on this by calling their hashCode with no null guard.
		Intrinsics.checkNotNullParameter(artist, "artist");
		Intrinsics.checkNotNullParameter(album, "album");
		this.discogsId = discogsId;
		this.artist = artist;
		this.album = album;
		this.coverUrl = coverUrl;
		this.year = year;
		this.tracklistJson = tracklistJson;
		this.updatedAtEpochMs = updatedAtEpochMs;
		this.masterId = masterId;
		this.backCoverUrl = backCoverUrl;
		this.creditsJson = creditsJson;
		this.backCoverCheckedAtEpochMs = backCoverCheckedAtEpochMs;
	}

	// Flagged fields fall back to the item's values; discogsId and year are always taken from the item.
	public static CollectionItemEntity copy(CollectionItemEntity collectionItemEntity, String artist, String album, String coverUrl, String tracklistJson,
			long updatedAtEpochMs, Long masterId, String backCoverUrl, String creditsJson, Long backCoverCheckedAtEpochMs, int mask) {
		// Bits 2, 4, 8, 64 and 1024 select artist, album, coverUrl, updatedAtEpochMs and
		// backCoverCheckedAtEpochMs; tracklistJson, masterId, backCoverUrl and creditsJson are
		// used as passed whatever the mask holds, and other bits have no effect. Example: mask 66
		// (2 + 64) keeps the item's artist and updatedAtEpochMs and takes album, coverUrl and the
		// rest from the arguments.
		if ((mask & 2) != 0) {
			artist = collectionItemEntity.artist;
		}
		if ((mask & 4) != 0) {
			album = collectionItemEntity.album;
		}
		if ((mask & 8) != 0) {
			coverUrl = collectionItemEntity.coverUrl;
		}
		if ((mask & 64) != 0) {
			updatedAtEpochMs = collectionItemEntity.updatedAtEpochMs;
		}
		if ((mask & 1024) != 0) {
			backCoverCheckedAtEpochMs = collectionItemEntity.backCoverCheckedAtEpochMs;
		}
		return new CollectionItemEntity(collectionItemEntity.discogsId, artist, album, coverUrl, collectionItemEntity.year, tracklistJson, updatedAtEpochMs,
				masterId, backCoverUrl, creditsJson, backCoverCheckedAtEpochMs);
	}

	public final long getDiscogsId() {
		return this.discogsId;
	}

	public final String getArtist() {
		return this.artist;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (!(object instanceof CollectionItemEntity))
			return false;
		CollectionItemEntity other = (CollectionItemEntity) object;
		// Primitive fields are compared with !=, the others through Intrinsics.areEqual, which
		// treats two nulls as equal.
		if (this.discogsId != other.discogsId)
			return false;
		if (!Intrinsics.areEqual(this.artist, other.artist))
			return false;
		if (!Intrinsics.areEqual(this.album, other.album))
			return false;
		if (!Intrinsics.areEqual(this.coverUrl, other.coverUrl))
			return false;
		if (!Intrinsics.areEqual(this.year, other.year))
			return false;
		if (!Intrinsics.areEqual(this.tracklistJson, other.tracklistJson))
			return false;
		if (this.updatedAtEpochMs != other.updatedAtEpochMs)
			return false;
		if (!Intrinsics.areEqual(this.masterId, other.masterId))
			return false;
		if (!Intrinsics.areEqual(this.backCoverUrl, other.backCoverUrl))
			return false;
		if (!Intrinsics.areEqual(this.creditsJson, other.creditsJson))
			return false;
		if (!Intrinsics.areEqual(this.backCoverCheckedAtEpochMs, other.backCoverCheckedAtEpochMs))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Folds each field with the usual multiply-by-31 scheme in the same order as equals; a
		// null field adds 0. For discogsId 5, Long.hashCode gives 5, so the next step yields 155
		// plus the artist's hash.
		int result = Long.hashCode(this.discogsId);
		result = 31 * result + this.artist.hashCode();
		result = 31 * result + this.album.hashCode();
		result = 31 * result + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
		result = 31 * result + (this.year == null ? 0 : this.year.hashCode());
		result = 31 * result + (this.tracklistJson == null ? 0 : this.tracklistJson.hashCode());
		result = 31 * result + Long.hashCode(this.updatedAtEpochMs);
		result = 31 * result + (this.masterId == null ? 0 : this.masterId.hashCode());
		result = 31 * result + (this.backCoverUrl == null ? 0 : this.backCoverUrl.hashCode());
		result = 31 * result + (this.creditsJson == null ? 0 : this.creditsJson.hashCode());
		result = 31 * result + (this.backCoverCheckedAtEpochMs == null ? 0 : this.backCoverCheckedAtEpochMs.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "CollectionItemEntity(discogsId=" + this.discogsId + ", artist=" + this.artist + ", album=" + this.album + ", coverUrl=" + this.coverUrl + ", year="
				+ this.year + ", tracklistJson=" + this.tracklistJson + ", updatedAtEpochMs=" + this.updatedAtEpochMs + ", masterId=" + this.masterId + ", backCoverUrl="
				+ this.backCoverUrl + ", creditsJson=" + this.creditsJson + ", backCoverCheckedAtEpochMs=" + this.backCoverCheckedAtEpochMs + ")";
	}
}
