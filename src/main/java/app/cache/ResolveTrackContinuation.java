/*
 * Keeps the state of a suspended ReleaseResolver.resolveTrack call: resolver, callback, cover URL,
 * shared track and credit references, three keys and a timestamp. invokeSuspend re-enters
 * resolveTrack on owner with this object as the last argument and null for the rest.
 */
package app.cache;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ResolveTrackContinuation extends ContinuationImpl {

	public ReleaseResolver resolver;
	public p2.a_2 lookupCallback;
	public String coverUrl;
	public Ref.ObjectRef tracks;
	public Ref.ObjectRef credits;
	public int label;
	public Object result;
	public Object result2;
	public Serializable releaseKey;
	public Serializable artistKey;
	public Serializable albumKey;
	public long updatedAtEpochMs;
	/**
	 * This is the resolver resumed on, fixed at construction, while resolver is one of the saved
	 * values.
	 */
	public final ReleaseResolver owner;

	public ResolveTrackContinuation(ReleaseResolver owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// The resumed value goes into result2, not result. label gets its sign bit set
		// before resolveTrack is re-entered with this object.
		this.result2 = obj;
		this.label |= Integer.MIN_VALUE;
		return owner.resolveTrack(null, null, this);
	}
}
