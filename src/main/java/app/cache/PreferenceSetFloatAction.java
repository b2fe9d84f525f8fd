package app.cache;

import E2.i_2;
import kotlin.jvm.functions.Function2;
import j1.b_2;
import y2.a_2;

public final class PreferenceSetFloatAction extends i_2 implements Function2<Object, Object, Object> {

	public Object preferences;
	public final float sensitivity;

	public PreferenceSetFloatAction(float sensitivity, C2.d_2 completion) {
		super(2, completion);
		this.sensitivity = sensitivity;
	}

	@Override
	public final Object i(Object preferences, Object completion) {
		// Runs on a fresh copy from m, which carries the same sensitivity and the given preferences
		// object.
		PreferenceSetFloatAction action = (PreferenceSetFloatAction) this.m((C2.d_2) completion, (b_2) preferences);
		action.o(y2.y_2.a);
		return y2.y_2.a;
	}

	@Override
	public final C2.d_2 m(C2.d_2 completion, Object preferences) {
		PreferenceSetFloatAction action = new PreferenceSetFloatAction(this.sensitivity, completion);
		action.preferences = preferences;
		return action;
	}

	@Override
	public final Object o(Object result) {
		a_2.e(result);
		b_2 preferences = (b_2) this.preferences;
		// The value is written under SENSITIVITY, using the preferences object that m stored in
		// preferences.
		j1.d_2 key = SettingsStore.SENSITIVITY;

		// Stored value is kept within 0..1.
		float clamped = E1.w_2.r(this.sensitivity, 0.0F, 1.0F);
		preferences.d(key, new Float(clamped));
		return y2.y_2.a;
	}
}
