package app.cache;

import E2.c_2;

public final class CacheReleaseContinuation extends c_2 {

	public int label;
	public Object result;
	public long nowMs;
	public Object lookupKey;
	public final ReleaseResolver owner;

	public CacheReleaseContinuation(ReleaseResolver owner, c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object o(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Re-enters cacheRelease with this object last. The leading arguments are passed as null,
		// null and 0L.
		return owner.cacheRelease(null, null, 0L, this);
	}
}
