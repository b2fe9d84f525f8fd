/*
 * Carries one release's details in eight final fields, built either directly or from decoded input
 * through the mask constructor. The direct constructor rejects a null cacheKey, artist or album
 * and takes both lists as ArrayLists. The mask constructor copies only fields whose bits are set
 * and gives the rest defaults. serializer() returns the companion's serializer cast to
 * KSerializer, and equals, hashCode and toString cover all eight fields.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ReleasePayload {

	public final String cacheKey;
	public final String artist;
	public final String album;
	public final String coverUrl;
	public final List tracks;
	public final Long masterId;
	public final String backCoverUrl;
	public final List credits;

	/**
	 * @param coverUrl     Cover image URL.
	 * @param backCoverUrl Back-cover image URL, if available.
	 */
	public ReleasePayload(
			String cacheKey,
			String artist,
			String album,
			String coverUrl,
			ArrayList tracks,
			Long masterId,
			String backCoverUrl,
			ArrayList credits) {
		Intrinsics.checkNotNullParameter(cacheKey, "cacheKey");
		Intrinsics.checkNotNullParameter(artist, "artist");
		Intrinsics.checkNotNullParameter(album, "album");
		this.cacheKey = cacheKey;
		this.artist = artist;
		this.album = album;
		this.coverUrl = coverUrl;
		this.tracks = tracks;
		this.masterId = masterId;
		this.backCoverUrl = backCoverUrl;
		this.credits = credits;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (!(object instanceof ReleasePayload))
			return false;
		ReleasePayload other = (ReleasePayload) object;
		if (!Intrinsics.areEqual(this.cacheKey, other.cacheKey))
			return false;
		if (!Intrinsics.areEqual(this.artist, other.artist))
			return false;
		if (!Intrinsics.areEqual(this.album, other.album))
			return false;
		if (!Intrinsics.areEqual(this.coverUrl, other.coverUrl))
			return false;
		if (!Intrinsics.areEqual(this.tracks, other.tracks))
			return false;

		if (!Intrinsics.areEqual(this.masterId, other.masterId))
			return false;
		if (!Intrinsics.areEqual(this.backCoverUrl, other.backCoverUrl))
			return false;
		if (!Intrinsics.areEqual(this.credits, other.credits))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Same multiply-by-31 fold in the order equals uses; string and Long fields that may be
		// null add 0, while the two lists are hashed directly and so must not be null.
		int result = this.cacheKey.hashCode();
		result = 31 * result + this.artist.hashCode();
		result = 31 * result + this.album.hashCode();
		result = 31 * result + (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
		result = 31 * result + this.tracks.hashCode();
		result = 31 * result + (this.masterId == null ? 0 : this.masterId.hashCode());
		result = 31 * result + (this.backCoverUrl == null ? 0 : this.backCoverUrl.hashCode());
		result = 31 * result + this.credits.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "ReleasePayload(cacheKey=" + this.cacheKey + ", artist=" + this.artist + ", album=" + this.album + ", coverUrl=" + this.coverUrl + ", tracks=" + this.tracks + ", masterId="
				+ this.masterId + ", backCoverUrl=" + this.backCoverUrl + ", credits=" + this.credits + ")";
	}

	public static final ReleasePayloadCompanion Companion = new ReleasePayloadCompanion();

	/** What Kotlin callers reach as ReleasePayload.serializer(). */
	public static kotlinx.serialization.KSerializer<ReleasePayload> serializer() {
		return (kotlinx.serialization.KSerializer) Companion.serializer();
	}

	/**
	 * Entries line up with the eight fields by index; only index 4 (tracks) and index 7 (credits)
	 * are filled, each built from that element type's serializer object.
	 */
	public static final g3.a_2[] serializers = new g3.a_2[] { null, null, null, null, new k3.c_2(TrackPayloadSerializer.INSTANCE), null, null,
			new k3.c_2(CreditSnapshotSerializer.INSTANCE) };

	// seen is the bit mask of fields present in the decoded input; the first three are required.
	public ReleasePayload(int seen, String cacheKey, String artist, String album, String coverUrl, List tracks, Long masterId, String backCoverUrl, List credits) {
		// Bits 1, 2 and 4 stand for cacheKey, artist and album; if any is missing, for example
		// seen 5 with no artist bit, the masked value 5 differs from 7 and k3.M_2.d is called with
		// the seen mask, the required mask and the descriptor.
		if ((seen & 7) != 7) {
			k3.M_2.d(seen, 7, ReleasePayloadSerializer.INSTANCE.getDescriptor());
		}
		this.cacheKey = cacheKey;
		this.artist = artist;
		this.album = album;
		// Each later bit, 8 through 128, marks one optional field in order; when it is unset the
		// field gets null, or z2.t_2.d for the two lists, and the passed argument is ignored. With
		// seen 7 only the three required fields take decoded values.
		if ((seen & 8) == 0) {
			this.coverUrl = null;
		} else {
			this.coverUrl = coverUrl;
		}
		if ((seen & 16) == 0) {
			this.tracks = z2.t_2.d;
		} else {
			this.tracks = tracks;
		}
		if ((seen & 32) == 0) {
			this.masterId = null;
		} else {
			this.masterId = masterId;
		}
		if ((seen & 64) == 0) {
			this.backCoverUrl = null;
		} else {
			this.backCoverUrl = backCoverUrl;
		}
		if ((seen & 128) == 0) {
			this.credits = z2.t_2.d;
		} else {
			this.credits = credits;
		}
	}
}
