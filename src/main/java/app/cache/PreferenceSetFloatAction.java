package app.cache;

import E2.i_2;
import L2.e_2;
import j1.b_2;
import y2.a_2;

public final class PreferenceSetFloatAction extends i_2 implements e_2 {

	public Object result;
	public final float volume;

	public PreferenceSetFloatAction(float volume, C2.d_2 completion) {
		super(2, completion);
		this.volume = volume;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		// Runs on a fresh copy from m, which carries the same volume and the given preferences
		// object.
		PreferenceSetFloatAction action = (PreferenceSetFloatAction) this.m((C2.d_2) p2, (b_2) p1);
		action.o(y2.y_2.a);
		return y2.y_2.a;
	}

	@Override
	public final C2.d_2 m(C2.d_2 completion, Object result) {
		PreferenceSetFloatAction action = new PreferenceSetFloatAction(this.volume, completion);
		action.result = result;
		return action;
	}

	@Override
	public final Object o(Object result) {
		a_2.e(result);
		b_2 preferences = (b_2) this.result;
		// The value is written under SENSITIVITY, using the preferences object that m stored in
		// result.
		j1.d_2 key = SettingsStore.SENSITIVITY;

		// Stored value is kept within 0..1.
		float f = E1.w_2.r(this.volume, 0.0F, 1.0F);
		preferences.d(key, new Float(f));
		return y2.y_2.a;
	}
}
