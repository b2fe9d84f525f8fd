package app.cache;

import E2.c_2;

import java.io.Serializable;

public final class ResolveTrackContinuation extends c_2 {

	public ReleaseResolver dao;
	public p2.a_2 lookupCallback;
	public String coverUrl;
	public M2.v_2 tracks;
	public M2.v_2 credits;
	public int resultState;
	public Object result;
	public Object result2;
	public Serializable releaseKey;
	public Serializable artistKey;
	public Serializable albumKey;
	public long updatedAtEpochMs;
	public final ReleaseResolver dao2;

	public ResolveTrackContinuation(ReleaseResolver dao2, c_2 mVar) {
		super(mVar);
		this.dao2 = dao2;
	}

	@Override
	public final Object o(Object obj) {
		// The resumed value goes into result2, not result. resultState gets its sign bit set
		// before resolveTrack is re-entered with this object.
		this.result2 = obj;
		this.resultState |= Integer.MIN_VALUE;
		return dao2.resolveTrack(null, null, this);
	}
}
