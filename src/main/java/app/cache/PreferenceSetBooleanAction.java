package app.cache;

import E2.i_2;
import L2.e_2;
import j1.b_2;
import y2.a_2;

public final class PreferenceSetBooleanAction extends i_2 implements e_2 {

	public Object result;
	public final boolean enabled;

	public PreferenceSetBooleanAction(boolean enabled, C2.d_2 completion) {
		super(2, completion);
		this.enabled = enabled;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		// Builds a fresh instance through m so the preferences object is stored on that copy, then
		// runs it at once.
		PreferenceSetBooleanAction preferenceSetBooleanAction = (PreferenceSetBooleanAction) this.m((C2.d_2) p2, (b_2) p1);
		preferenceSetBooleanAction.o(y2.y_2.a);
		return y2.y_2.a;
	}

	@Override
	public final C2.d_2 m(C2.d_2 completion, Object result) {
		PreferenceSetBooleanAction preferenceSetBooleanAction = new PreferenceSetBooleanAction(this.enabled, completion);
		preferenceSetBooleanAction.result = result;
		return preferenceSetBooleanAction;
	}

	@Override
	public final Object o(Object result) {
		a_2.e(result);
		// result holds the object handed to m, not the argument of o. The flag is written under
		// LISTENING_ARMED.
		b_2 preferences = (b_2) this.result;
		Boolean preference = this.enabled;
		preferences.d(SettingsStore.LISTENING_ARMED, preference);
		return y2.y_2.a;
	}
}
