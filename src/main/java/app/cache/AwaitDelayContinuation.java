package app.cache;

import E2.c_2;

public final class AwaitDelayContinuation extends c_2 {

	public DeadlineTimer lookupOwner;
	public f3.a_2 lookupCallback;
	public int resultState;
	public Object result;
	public final DeadlineTimer dao;

	public AwaitDelayContinuation(DeadlineTimer dao, c_2 mVar) {
		super(mVar);
		this.dao = dao;
	}

	@Override
	public final Object o(Object obj) {
		this.result = obj;
		// Sets the sign bit of resultState, then re-enters awaitDelay with this same object.
		this.resultState |= Integer.MIN_VALUE;
		return dao.awaitDelay(this);
	}
}
