package app.cache;

import E2.i_2;
import kotlin.jvm.functions.Function2;
import j1.b_2;
import y2.a_2;

public final class PreferenceSetLongAction extends i_2 implements Function2<Object, Object, Object> {

	public Object preferences;
	public final long epochMs;

	public PreferenceSetLongAction(long epochMs, C2.d_2 completion) {
		super(2, completion);
		this.epochMs = epochMs;
	}

	@Override
	public final Object i(Object preferences, Object completion) {
		PreferenceSetLongAction action = (PreferenceSetLongAction) this.m((C2.d_2) completion, (b_2) preferences);
		action.o(y2.y_2.a);
		return y2.y_2.a;
	}

	@Override
	public final C2.d_2 m(C2.d_2 completion, Object preferences) {
		// Each call to m makes a new action carrying the same epochMs, with the given object in
		// preferences.
		PreferenceSetLongAction action = new PreferenceSetLongAction(this.epochMs, completion);
		action.preferences = preferences;
		return action;
	}

	@Override
	public final Object o(Object result) {
		a_2.e(result);
		b_2 preferences = (b_2) this.preferences;

		// The value is stored boxed under COLLECTION_SYNC_EPOCH, read from the preferences field set
		// by m.
		preferences.d(SettingsStore.COLLECTION_SYNC_EPOCH, new Long(this.epochMs));
		return y2.y_2.a;
	}
}
