/*
 * Writes the boolean given at construction under LISTENING_ARMED in a preferences object supplied
 * later. i runs in a set order: m makes a fresh action holding the same flag, the completion and
 * the preferences object, then o on that copy does the write.
 */
package app.cache;

import E2.i_2;
import kotlin.jvm.functions.Function2;
import j1.b_2;
import y2.a_2;

public final class PreferenceSetBooleanAction extends i_2 implements Function2<Object, Object, Object> {

	public Object preferences;
	public final boolean armed;

	public PreferenceSetBooleanAction(boolean armed, C2.d_2 completion) {
		super(2, completion);
		this.armed = armed;
	}

	@Override
	public final Object i(Object preferences, Object completion) {
		PreferenceSetBooleanAction action = (PreferenceSetBooleanAction) this.m((C2.d_2) completion, (b_2) preferences);
		action.o(y2.y_2.a);
		return y2.y_2.a;
	}

	@Override
	public final C2.d_2 m(C2.d_2 completion, Object preferences) {
		// The receiver is left unchanged; only the copy gets preferences.
		PreferenceSetBooleanAction action = new PreferenceSetBooleanAction(this.armed, completion);
		action.preferences = preferences;
		return action;
	}

	@Override
	public final Object o(Object result) {
		a_2.e(result);
		// preferences holds the object handed to m, not the argument of o. The flag is written under
		// LISTENING_ARMED.
		b_2 preferences = (b_2) this.preferences;
		preferences.d(SettingsStore.LISTENING_ARMED, this.armed);
		return y2.y_2.a;
	}
}
