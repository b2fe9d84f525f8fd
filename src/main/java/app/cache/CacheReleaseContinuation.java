/*
 * Holds ReleaseResolver.cacheRelease's state while it is suspended: the label, resumed result, a
 * time in milliseconds and a lookup key. Resuming hands this object back to cacheRelease, so the
 * real arguments must come from these fields rather than the nulls passed.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheReleaseContinuation extends ContinuationImpl {

	public int label;
	public Object result;
	public long nowMs;
	public Object lookupKey;
	public final ReleaseResolver owner;

	public CacheReleaseContinuation(ReleaseResolver owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Re-enters cacheRelease with this object last. The leading arguments are passed as null,
		// null and 0L.
		return owner.cacheRelease(null, null, 0L, this);
	}
}
