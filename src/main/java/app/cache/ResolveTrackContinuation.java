package app.cache;

import E2.c_2;

import java.io.Serializable;

public final class ResolveTrackContinuation extends c_2 {

	public ReleaseResolver resolver;
	public p2.a_2 lookupCallback;
	public String coverUrl;
	public M2.v_2 tracks;
	public M2.v_2 credits;
	public int label;
	public Object result;
	public Object result2;
	public Serializable releaseKey;
	public Serializable artistKey;
	public Serializable albumKey;
	public long updatedAtEpochMs;
	public final ReleaseResolver owner;

	public ResolveTrackContinuation(ReleaseResolver owner, c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object o(Object obj) {
		// The resumed value goes into result2, not result. label gets its sign bit set
		// before resolveTrack is re-entered with this object.
		this.result2 = obj;
		this.label |= Integer.MIN_VALUE;
		return owner.resolveTrack(null, null, this);
	}
}
