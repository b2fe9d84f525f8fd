package app.cache;

import E2.c_2;

public final class CacheReleaseContinuation extends c_2 {

	public int resultState;
	public Object result;
	public long lookupId;
	public Object lookupKey;
	public final ReleaseResolver dao;

	public CacheReleaseContinuation(ReleaseResolver dao, c_2 mVar) {
		super(mVar);
		this.dao = dao;
	}

	@Override
	public final Object o(Object obj) {
		this.result = obj;
		this.resultState |= Integer.MIN_VALUE;
		// Re-enters cacheRelease with this object last. The leading arguments are passed as null,
		// null and 0L.
		return dao.cacheRelease(null, null, 0L, this);
	}
}
