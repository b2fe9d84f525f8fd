/*
 * Holds DeadlineTimer.awaitDelay's state while it is suspended: the timer, the Mutex, label and
 * the resumed result. The same object is handed back to awaitDelay on every resume, so anything
 * kept here carries across suspensions.
 */
package app.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class AwaitDelayContinuation extends ContinuationImpl {

	public DeadlineTimer timer;
	public Mutex mutex;
	public int label;
	public Object result;
	public final DeadlineTimer owner;

	public AwaitDelayContinuation(DeadlineTimer owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of label, then re-enters awaitDelay with this same object.
		this.label |= Integer.MIN_VALUE;
		return owner.awaitDelay(this);
	}
}
