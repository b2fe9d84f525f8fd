package app.cache;

import E2.c_2;

public final class AwaitDelayContinuation extends c_2 {

	public DeadlineTimer timer;
	public f3.a_2 mutex;
	public int label;
	public Object result;
	public final DeadlineTimer owner;

	public AwaitDelayContinuation(DeadlineTimer owner, c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object o(Object obj) {
		this.result = obj;
		// Sets the sign bit of label, then re-enters awaitDelay with this same object.
		this.label |= Integer.MIN_VALUE;
		return owner.awaitDelay(this);
	}
}
